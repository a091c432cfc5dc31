/*
 * Wires video events to a renderer with the sound off. A loaded ad is handed to the renderer with
 * no playback listener, and a reset clears the renderer's playback state.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.internal.api.MediaViewVideoRendererApi;

public final class MuteListener implements VideoEventsListener {
    public final MediaViewVideoRendererImpl renderer;
    public final MediaViewVideoRendererApi rendererApi;

    public MuteListener(MediaViewVideoRendererImpl mediaViewVideoRendererImpl, MediaViewVideoRendererApi mediaViewVideoRendererApi) {
        this.renderer = mediaViewVideoRendererImpl;
        this.rendererApi = mediaViewVideoRendererApi;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        MediaViewVideoRendererImpl.loadAd(this.renderer, NativeAdImpl.fromInternal(nativeAd.getInternalNativeAd()), null);
    }

    @Override
    public final void onAdReset() {
        MediaViewVideoRendererImpl.resetPlaybackState(this.renderer);
    }

    @Override
    public final void onVolumeChanged() {
        // Every volume-change callback forces the renderer API's volume to 0, whatever level was
        // in effect before.
        this.rendererApi.setVolume(0.0f);
    }
}
