package com.jalveren.ads.redexgen.core;

// Tells an AdLoadTask2's listener how its cache request ended: shown once every required asset is cached,
// hidden when one failed.
public final class AdLoadTask implements NativeAdsLoadListener {
    public final AdLoadTask2 task;

    public AdLoadTask(AdLoadTask2 task) {
        this.task = task;
    }

    @Override
    public final void onLoadSuccess() {
        AdLoadTask2.getCallback(this.task).onAdShown();
    }

    @Override
    public final void onLoadComplete() {
        AdLoadTask2.getCallback(this.task).onAdHidden();
    }
}
