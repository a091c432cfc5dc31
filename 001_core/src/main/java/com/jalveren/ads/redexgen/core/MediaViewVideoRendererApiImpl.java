package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.NativeAd;
import com.jalveren.ads.internal.api.MediaViewVideoRendererApi;

// The SDK's side of a MediaViewVideoRenderer: the host view's callbacks reach the renderer attached to it, and a
// native ad set on the view reaches the renderer's VideoEventsListener.
public final class MediaViewVideoRendererApiImpl extends AdComponentViewApiBase implements MediaViewVideoRendererApi {
    public final AdPlayer player;
    @Nullable
    public VideoEventsListener videoEventsListener;

    public MediaViewVideoRendererApiImpl(AdPlayer player) {
        this.player = player;
    }

    @Override
    public final Object getAdComponentViewApi() {
        return this;
    }

    @Override
    public final void setVolume(float volume) {
        this.player.setVolume(volume);
    }

    public final void setVideoEventsListener(VideoEventsListener listener) {
        this.videoEventsListener = listener;
    }

    public final void setNativeAd(@Nullable NativeAd nativeAd) {
        if (this.videoEventsListener == null) {
            return;
        }
        if (nativeAd == null) {
            this.videoEventsListener.onAdReset();
        } else {
            this.videoEventsListener.onAdLoaded(nativeAd);
        }
    }
}
