/*
 * Ad task that, when run, marks the native ad visible with setVisibleState(true, true), whatever
 * state the ad was in before.
 */
package com.jalveren.ads.redexgen.core;

public final class VisibilityTaskA extends AdTask {
    public final MediaViewVideoRendererImpl owner;
    public final NativeAdImpl nativeAd;

    public VisibilityTaskA(MediaViewVideoRendererImpl owner, NativeAdImpl nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        this.nativeAd.setVisibleState(true, true);
    }
}
