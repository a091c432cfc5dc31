/*
 * Keeps a NativeAdImpl reference as a NativeAdCallback, adding no behaviour.
 */
package com.jalveren.ads.redexgen.core;

public final class ControllerHolder implements NativeAdCallback {

    public final NativeAdImpl adView;

    public ControllerHolder(NativeAdImpl ad) {
        this.adView = ad;
    }
}
