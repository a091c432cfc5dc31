/*
 * When the video player reports ready, marks the native ad visible through setVisibleState(true,
 * true), without checking the view's actual visibility.
 */
package com.jalveren.ads.redexgen.core;

public final class ReadyListener implements AdPlayerReadyListener {
    public final MediaViewVideoRendererImpl owner;
    public final NativeAdImpl nativeAd;

    public ReadyListener(MediaViewVideoRendererImpl videoAdPlayer, NativeAdImpl nativeAd) {
        this.owner = videoAdPlayer;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onReady() {
        this.nativeAd.setVisibleState(true, true);
    }
}
