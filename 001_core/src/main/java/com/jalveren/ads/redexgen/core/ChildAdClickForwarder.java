/*
 * Passes a child native ad's clicks up to the parent adapter's ad listener when one is set; the
 * load, impression and failure callbacks do nothing.
 */
package com.jalveren.ads.redexgen.core;

public final class ChildAdClickForwarder implements NativeAdListener {

    public final AdEventListenerAdapter parent;

    public ChildAdClickForwarder(AdEventListenerAdapter adEventListenerAdapter) {
        this.parent = adEventListenerAdapter;
    }

    @Override
    public final void onAdClicked(NativeAdData group) {
        // When no listener is set, the click is dropped rather than queued.
        if (NativeAdImpl.getAdListener(this.parent.adHolder) != null) {
            NativeAdImpl.getAdListener(this.parent.adHolder).onAdClicked();
        }
    }

    @Override
    public final void onAdLoaded(NativeAdData group) {
    }

    @Override
    public final void onAdImpression(NativeAdData group) {
    }

    @Override
    public final void onAdFailed(NativeAdData group, InternalAdError error) {
    }
}
