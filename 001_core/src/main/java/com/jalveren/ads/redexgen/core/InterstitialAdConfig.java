/*
 * Holds the inputs of one interstitial load. The context, placement id and optional app listener
 * are fixed at construction. The ad unit id, tag, reward data and public Ad handle are mutable
 * fields that callers fill in afterwards, and they stay null until set.
 * InterstitialAdListenerAdapter reads the listener from here to forward events.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.Ad;
import com.jalveren.ads.InterstitialAdExtendedListener;
import com.jalveren.ads.RewardData;

// What an interstitial ad is loaded with: its placement, the app's listener and handle.
public final class InterstitialAdConfig {
    public final AdContext context;
    public final String placementId;
    /**
     * May be null, in which case the adapter only updates status and forwards nothing.
     */
    @Nullable
    public final InterstitialAdExtendedListener listener;
    @Nullable
    public String adUnitId;
    @Nullable
    public String adTag;
    @Nullable
    public RewardData rewardData;
    @Nullable
    public Ad ad;

    public InterstitialAdConfig(AdContext context, String placementId, @Nullable InterstitialAdExtendedListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public final AdContext getContext() {
        return this.context;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    @Nullable
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    @Nullable
    public final String getAdTag() {
        return this.adTag;
    }

    @Nullable
    public final RewardData getRewardData() {
        return this.rewardData;
    }

    @Nullable
    public final Ad getAd() {
        return this.ad;
    }
}
