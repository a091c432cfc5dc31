/*
 * Implemented by RewardedRenderer, which turns most of these events into calls on its loader's
 * event handler.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;

// The listener of a rewarded video's full-screen events, which RewardedVideoReceiver hears as broadcasts.
public interface RewardedVideoEventListener {
    void onRewardedVideoImpression(RewardedRenderer ad);

    void onRewardedVideoClicked(RewardedRenderer ad);

    void onRewardedVideoExpired(RewardedRenderer ad);

    void onRewardedVideoShown(RewardedRenderer ad);

    void onRewardedVideoStarted(RewardedRenderer ad);

    void onRewardedVideoCompleted(RewardedRenderer ad);

    void onRewardedVideoLoaded(RewardedRenderer ad);

    /**
     * A failure carries the AdError as well as the ad.
     */
    void onRewardedVideoFailed(RewardedRenderer ad, AdError error);

    /**
     * This event and the close carry no ad.
     */
    void onRewardedVideoActivityDestroyed();

    void onRewardedVideoClosed();
}
