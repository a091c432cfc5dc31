package com.jalveren.ads.redexgen.core;

public final class VisibilityTaskA extends AdTask {
    public final VideoAdPlayer owner;
    public final NativeAdImpl nativeAd;

    public VisibilityTaskA(VideoAdPlayer owner, NativeAdImpl nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        this.nativeAd.setVisibleState(true, true);
    }
}
