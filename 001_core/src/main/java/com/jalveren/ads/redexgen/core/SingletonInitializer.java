package com.jalveren.ads.redexgen.core;

public final class SingletonInitializer extends AdTask {

    @Override
    public final void run() {
        if (AdCacheManager2.adCache == null) {
            AdCacheManager2.adCache = new AdIdStore();
            AdCacheManager2.load();
            AdCacheManager2.adCache.persistIds();
            AdCacheManager2.loadLatch.countDown();
        }
    }

}
