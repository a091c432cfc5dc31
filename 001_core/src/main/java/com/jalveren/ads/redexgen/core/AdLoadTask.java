package com.jalveren.ads.redexgen.core;

// Tells an AdAssetCacheTask's listener how its cache request ended: shown once every required asset is cached,
// hidden when one failed.
public final class AdLoadTask implements NativeAdsLoadListener {
    public final AdAssetCacheTask task;

    public AdLoadTask(AdAssetCacheTask task) {
        this.task = task;
    }

    @Override
    public final void onLoadSuccess() {
        AdAssetCacheTask.getCallback(this.task).onAdShown();
    }

    @Override
    public final void onLoadComplete() {
        AdAssetCacheTask.getCallback(this.task).onAdHidden();
    }
}
