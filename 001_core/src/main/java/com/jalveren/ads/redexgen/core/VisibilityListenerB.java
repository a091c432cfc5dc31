/*
 * Passes every visibility change straight to the native ad's setVisibleState, keeping the second
 * argument fixed at true for both states.
 */
package com.jalveren.ads.redexgen.core;

public final class VisibilityListenerB implements VisibilityListener {
    public final MediaViewVideoRendererImpl owner;
    public final NativeAdImpl nativeAd;

    public VisibilityListenerB(MediaViewVideoRendererImpl owner, NativeAdImpl nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.nativeAd.setVisibleState(isVisible, true);
    }
}
