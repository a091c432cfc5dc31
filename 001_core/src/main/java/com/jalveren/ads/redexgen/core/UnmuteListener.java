package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.internal.api.MediaViewVideoRendererApi;

public final class UnmuteListener implements VideoListener {
    public final MediaViewVideoRendererImpl renderer;
    public final MediaViewVideoRendererApi rendererApi;

    public UnmuteListener(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, MediaViewVideoRendererApi mediaViewVideoRendererApi) {
        this.renderer = mediaViewVideoRendererImpl;
        this.rendererApi = mediaViewVideoRendererApi;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        MediaViewVideoRendererImpl.loadAd(this.renderer, NativeAdImpl.toNativeAdImpl(nativeAd.getInternalNativeAd()), new WeakPlaybackListener(NativeAdImpl.toNativeAdImpl(nativeAd.getInternalNativeAd())));
    }

    @Override
    public final void onAdReset() {
        MediaViewVideoRendererImpl.resetStatic(this.renderer);
    }

    @Override
    public final void onVolumeChanged() {
        this.rendererApi.setVolume(1.0f);
    }
}
