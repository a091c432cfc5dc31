package com.jalveren.ads.redexgen.core;

// Loads the SDK's caches early, on the background pool.
public final class CacheWarmupTask extends AdTask {
    public final AdContext context;

    public CacheWarmupTask(AdContext context) {
        this.context = context;
    }

    @Override
    public final void run() {
        AdCacheLoader.init(this.context);
    }
}
