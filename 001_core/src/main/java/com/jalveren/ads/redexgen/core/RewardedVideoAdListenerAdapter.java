/*
 * Forwards each rewarded video event to the config's app listener when one is set. For four events
 * it first moves the internal status: a load to READY, an impression to SHOWING, and an error or a
 * close back to CREATED. Clicks, completion, activity teardown and the reward server's answers
 * change no status. The status changes even when no app listener is set.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;
import com.jalveren.ads.RewardedVideoAd;
import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;

// The listener of a rewarded video session: it keeps the owning controller's status current and hands
// each event on to the app's listener of the ad's config.
public final class RewardedVideoAdListenerAdapter implements S2SRewardedVideoAdExtendedListener {
    public final String uniqueId;
    public final AdInternalListener internalListener;
    public final RewardedVideoAdController controller;
    public final RewardedVideoAdConfig adConfig;

    public RewardedVideoAdListenerAdapter(String uniqueId, AdInternalListener internalListener, RewardedVideoAdController controller, RewardedVideoAdConfig adConfig) {
        this.uniqueId = uniqueId;
        this.internalListener = internalListener;
        this.controller = controller;
        this.adConfig = adConfig;
    }

    @Override
    public final void onAdLoaded(RewardedVideoAd ad) {
        // The status is set before the app's callback runs.
        this.internalListener.onStatusChanged(AdStatus.READY);
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onAdLoaded(ad);
        }
    }

    @Override
    public final void onError(RewardedVideoAd ad, AdError error) {
        // An error resets the status to CREATED, the same state a close leaves.
        this.internalListener.onStatusChanged(AdStatus.CREATED);
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onError(ad, error);
        }
    }

    @Override
    public final void onAdClicked(RewardedVideoAd ad) {
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onAdClicked(ad);
        }
    }

    @Override
    public final void onLoggingImpression(RewardedVideoAd ad) {
        // The impression, not the load, is what marks the ad as showing.
        this.internalListener.onStatusChanged(AdStatus.SHOWING);
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onLoggingImpression(ad);
        }
    }

    @Override
    public final void onRewardedVideoCompleted() {
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onRewardedVideoCompleted();
        }
    }

    @Override
    public final void onRewardedVideoClosed() {
        // Closing ends the showing state and returns the status to CREATED.
        this.internalListener.onStatusChanged(AdStatus.CREATED);
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onRewardedVideoClosed();
        }
    }

    @Override
    public final void onRewardedVideoActivityDestroyed() {
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onRewardedVideoActivityDestroyed();
        }
    }

    @Override
    public final void onRewardServerSuccess() {
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onRewardServerSuccess();
        }
    }

    @Override
    public final void onRewardServerFailed() {
        if (this.adConfig.listener != null) {
            this.adConfig.listener.onRewardServerFailed();
        }
    }
}
