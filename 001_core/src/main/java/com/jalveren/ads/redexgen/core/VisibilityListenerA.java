package com.jalveren.ads.redexgen.core;

public final class VisibilityListenerA implements VisibilityListener {
    public final VideoAdPlayer owner;
    public final NativeAdImpl nativeAd;

    public VisibilityListenerA(VideoAdPlayer owner, NativeAdImpl nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.nativeAd.setVisibleState(isVisible, true);
    }
}
