/*
 * Task that builds the shared ad id cache once, loads and persists it, and only then releases
 * waiters on the load latch.
 */
package com.jalveren.ads.redexgen.core;

public final class SingletonInitializer extends AdTask {

    @Override
    public final void run() {
        if (AdCacheIndex.adCache == null) {
            AdCacheIndex.adCache = new AdIdStore();
            AdCacheIndex.load();
            AdCacheIndex.adCache.persistIds();
            AdCacheIndex.loadLatch.countDown();
        }
    }

}
