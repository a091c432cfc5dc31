package com.jalveren.ads.redexgen.core;

public final class AdEventForwarder2 implements NativeAdDataListener {

    public final AdEventListenerAdapter parent;

    public AdEventForwarder2(AdEventListenerAdapter adEventListenerAdapter) {
        this.parent = adEventListenerAdapter;
    }

    @Override
    public final void onAdClicked(NativeAdData group) {
        if (NativeAdImpl.getAdListener(this.parent.adHolder) != null) {
            NativeAdImpl.getAdListener(this.parent.adHolder).onAdClicked();
        }
    }

    @Override
    public final void onAdLoaded(NativeAdData group) {
    }

    @Override
    public final void onLoggingImpression(NativeAdData group) {
    }

    @Override
    public final void onError(NativeAdData group, AdError2 error) {
    }
}
