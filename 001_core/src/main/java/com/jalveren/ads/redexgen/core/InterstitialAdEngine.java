package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// An interstitial controller's load of one ad: an AdLoader for its request config, whose rendered ad
// (an InterstitialAd) it shows.
public final class InterstitialAdEngine {
    public final AdLoader loader;

    public InterstitialAdEngine(AdContext context, AdRequestConfig config) {
        this.loader = new AdLoader(context, config);
    }

    public final void setListener(InstreamVideoListenerBase listener) {
        this.loader.setListener(listener);
    }

    public final void loadAd(@Nullable String bidPayload) {
        try {
            this.loader.loadAd(new BidPayload(this.loader.controller, bidPayload, this.loader.config.adId, this.loader.config.placement), null);
        } catch (BidException e) {
            this.loader.eventHandler.notifyError(new InternalAdError(e.adErrorType, e.getMessage()));
        }
    }

    @Nullable
    public final InterstitialAd getAd() {
        return this.loader.current instanceof InterstitialAd ? (InterstitialAd) this.loader.current : null;
    }

    // How long the loaded ad stays valid (its slot's time to live).
    public final long getAdDuration() {
        return this.loader.slot != null ? this.loader.slot.getTiming().getTtlMillis() : -1;
    }

    // An ad is invalidated when its slot's time to live has passed.
    public final boolean isAdInvalidated() {
        return this.loader.slot == null || this.loader.slot.isExpired();
    }

    public final void show() {
        if (getAd() != null) {
            getAd().show();
        }
    }

    // Drops the loaded ad (a replaced one keeps the loader's pending work).
    public final void release() {
        destroy(false);
    }

    public final void destroy(boolean destroy) {
        this.loader.handleAd(this.loader.current);
        this.loader.current = null;
        if (destroy) {
            this.loader.handler.removeCallbacksAndMessages(null);
        }
    }
}
