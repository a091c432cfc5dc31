/*
 * Sound-on counterpart of MuteListener. A loaded ad goes to the renderer together with a
 * WeakPlaybackListener around the same ad, a reset clears playback state, and a volume change sets
 * the volume to 1.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.internal.api.MediaViewVideoRendererApi;

public final class UnmuteListener implements VideoEventsListener {
    public final MediaViewVideoRendererImpl renderer;
    public final MediaViewVideoRendererApi rendererApi;

    public UnmuteListener(MediaViewVideoRendererImpl renderer, MediaViewVideoRendererApi rendererApi) {
        this.renderer = renderer;
        this.rendererApi = rendererApi;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // The listener holds the ad only weakly, so playback changes stop reaching it once the ad
        // has been collected.
        MediaViewVideoRendererImpl.loadAd(this.renderer, NativeAdImpl.fromInternal(nativeAd.getInternalNativeAd()), new WeakPlaybackListener(NativeAdImpl.fromInternal(nativeAd.getInternalNativeAd())));
    }

    @Override
    public final void onAdReset() {
        MediaViewVideoRendererImpl.resetPlaybackState(this.renderer);
    }

    @Override
    public final void onVolumeChanged() {
        this.rendererApi.setVolume(1.0f);
    }
}
