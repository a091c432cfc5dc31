package com.jalveren.ads;

// The app's listener of a rewarded video ad, with the answer of the reward server (server to server).
public interface S2SRewardedVideoAdExtendedListener {
    void onAdLoaded(RewardedVideoAd ad);

    void onError(RewardedVideoAd ad, AdError error);

    void onAdClicked(RewardedVideoAd ad);

    void onLoggingImpression(RewardedVideoAd ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardedVideoActivityDestroyed();

    void onRewardServerSuccess();

    void onRewardServerFailed();
}
