/*
 * Turns per-placement rewarded-video broadcasts into RewardedVideoEventListener calls.
 * createIntentFilter builds a filter of nine event actions derived from the placement id through
 * RewardedVideoEvent.toAction, and leaves registering it to the caller. onReceive rebuilds each
 * action the same way and compares the incoming one against them in turn, making at most one
 * callback. Errors become a presentation or internal AdError depending on ContextChecks.
 */
package com.jalveren.ads.redexgen.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalveren.ads.AdError;

public final class RewardedVideoReceiver extends BroadcastReceiver {
    public RewardedVideoEventListener listener;
    /**
     * Placement id from the constructor; every action is derived from it, so the sender must build
     * actions from the same id.
     */
    public String adId;
    public RewardedRenderer rewardedVideoAd;

    public RewardedVideoReceiver(String placementId, RewardedRenderer rewardedVideoAd, RewardedVideoEventListener rewardedVideoListener) {
        this.rewardedVideoAd = rewardedVideoAd;
        this.listener = rewardedVideoListener;
        this.adId = placementId;
    }

    /**
     * Returns a new filter each call without registering it; its nine actions are the ones
     * onReceive dispatches on.
     */
    public final IntentFilter createIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(RewardedVideoEvent.LOADED.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.ERROR.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.SHOWN.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.COMPLETED.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.CLOSED.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.EXPIRED.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.IMPRESSION.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.CLICKED.toAction(this.adId));
        filter.addAction(RewardedVideoEvent.ACTIVITY_DESTROYED.toAction(this.adId));
        return filter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Each branch recomputes its action and compares by exact equality; a null action matches
        // nothing because equals(null) is false.
        if (RewardedVideoEvent.LOADED.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoLoaded(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.ERROR.toAction(this.adId).equals(action)) {
            // A presentation error only when ContextChecks reports one for this context, otherwise
            // an internal error.
            if (ContextChecks.hasPresentationError(context)) {
                this.listener.onRewardedVideoFailed(this.rewardedVideoAd, AdError.AD_PRESENTATION_ERROR);
            } else {
                this.listener.onRewardedVideoFailed(this.rewardedVideoAd, AdError.INTERNAL_ERROR);
            }
        } else if (RewardedVideoEvent.SHOWN.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoShown(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.COMPLETED.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoCompleted(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.CLOSED.toAction(this.adId).equals(action)) {
            // The closed and activity-destroyed callbacks take no ad argument, unlike the others.
            this.listener.onRewardedVideoClosed();
        } else if (RewardedVideoEvent.IMPRESSION.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoImpression(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.CLICKED.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoClicked(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.EXPIRED.toAction(this.adId).equals(action)) {
            this.listener.onRewardedVideoExpired(this.rewardedVideoAd);
        } else if (RewardedVideoEvent.ACTIVITY_DESTROYED.toAction(this.adId).equals(action)) {
            // An action matching none of the nine produces no callback.
            this.listener.onRewardedVideoActivityDestroyed();
        }

    }
}
