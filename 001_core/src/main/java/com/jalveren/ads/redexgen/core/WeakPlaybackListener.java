/*
 * Passes playback changes to a native ad that it holds weakly, so it never keeps the ad alive;
 * once the ad is gone, changes are dropped.
 */
package com.jalveren.ads.redexgen.core;

import java.lang.ref.WeakReference;

public final class WeakPlaybackListener implements PlaybackListener {
    public WeakReference<NativeAdImpl> nativeAdRef;

    public WeakPlaybackListener(NativeAdImpl nativeAdImpl) {
        this.nativeAdRef = new WeakReference<>(nativeAdImpl);
    }

    @Override
    public final void onPlaybackChanged(boolean canPlay) {
        NativeAdImpl nativeAd = this.nativeAdRef.get();
        if (nativeAd != null) {
            nativeAd.setPlaying(canPlay, false);
        }
    }
}
