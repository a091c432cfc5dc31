package com.jalveren.ads.redexgen.core;

public final class ReadyListener implements ReadyListener2 {
    public final VideoAdPlayer owner;
    public final NativeAdImpl nativeAd;

    public ReadyListener(VideoAdPlayer videoAdPlayer, NativeAdImpl nativeAd) {
        this.owner = videoAdPlayer;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onReady() {
        this.nativeAd.setVisibleState(true, true);
    }
}
