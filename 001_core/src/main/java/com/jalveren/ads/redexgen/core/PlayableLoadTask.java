package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdError;

// Tells PlayableAdLoader's listener how the playable ad's cache request ended: success once every required
// file is cached, CACHE_ERROR when one failed.
public final class PlayableLoadTask implements NativeAdsLoadListener {
    public final AdContext context;
    public final AdLoadListener listener;
    public final AdCacheRequest requestQueue;
    public final PlayableAdData playableAdData;
    public final boolean isCached;
    // Only ever passed as null by PlayableAdLoader; kept as the loader hands it on.
    @Nullable
    public final Object extra;

    public PlayableLoadTask(AdContext context, AdLoadListener listener, AdCacheRequest requestQueue, PlayableAdData playableAdData, boolean isCached, @Nullable Object extra) {
        this.context = context;
        this.listener = listener;
        this.requestQueue = requestQueue;
        this.playableAdData = playableAdData;
        this.isCached = isCached;
        this.extra = extra;
    }

    @Override
    public final void onLoadSuccess() {
        this.listener.onSuccess();
    }

    @Override
    public final void onLoadComplete() {
        this.listener.onError(AdError.CACHE_ERROR);
    }
}
