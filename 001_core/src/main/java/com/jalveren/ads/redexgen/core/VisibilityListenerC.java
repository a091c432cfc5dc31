/*
 * Hands each visibility change to the native ad as setVisibleState(isVisible, true); hidden and
 * shown states are both forwarded unchanged.
 */
package com.jalveren.ads.redexgen.core;

public final class VisibilityListenerC implements VisibilityListener {
    public final MediaViewVideoRendererImpl owner;
    public final NativeAdImpl nativeAd;

    public VisibilityListenerC(MediaViewVideoRendererImpl owner, NativeAdImpl nativeAd) {
        this.owner = owner;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        this.nativeAd.setVisibleState(isVisible, true);
    }
}
