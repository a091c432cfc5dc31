/*
 * Each of the four callbacks makes exactly one call on target. Only the loaded and impression
 * events pass the ad on; the click drops it, and the failure passes only the error.
 */
package com.jalveren.ads.redexgen.core;

// Hands what a native ad's data tells (loaded, clicked, impression, failed) to a loader's listener.
public final class AdDataListenerBridge implements NativeAdListener {
    public final InstreamVideoListenerBase target;

    public AdDataListenerBridge(InstreamVideoListenerBase target) {
        this.target = target;
    }

    @Override
    public final void onAdLoaded(NativeAdData ad) {
        // A loaded ad reaches the listener as its selected ad.
        this.target.notifySelected(ad);
    }

    @Override
    public final void onAdClicked(NativeAdData ad) {
        this.target.notifyClicked();
    }

    @Override
    public final void onAdImpression(NativeAdData ad) {
        this.target.notifyImpression(ad);
    }

    @Override
    public final void onAdFailed(NativeAdData ad, InternalAdError error) {
        this.target.notifyError(error);
    }
}
