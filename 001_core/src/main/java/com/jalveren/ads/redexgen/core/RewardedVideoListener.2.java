package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;

public interface RewardedVideoListener {
    void onRewardedVideoImpression(RewardedVideoData ad);

    void onRewardedVideoExpired(RewardedVideoData ad);

    void onRewardedVideoShown(RewardedVideoData ad);

    void onRewardedVideoStarted(RewardedVideoData ad);

    void onRewardedVideoCompleted(RewardedVideoData ad);

    void onRewardedVideoLoaded(RewardedVideoData ad);

    void onRewardedVideoFailed(RewardedVideoData ad, AdError error);

    void onRewardedVideoActivityDestroyed();

    void onRewardedVideoClosed();
}
