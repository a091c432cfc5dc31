/*
 * Static factory that returns a new DefaultBitmapSource, built from the given context, cache
 * options and loader.
 */
package com.jalveren.ads.redexgen.core;

public final class BitmapSourceFactory {
    public static BitmapSource create(final AdContext adSdkContext, final CacheOptions cacheOptions, final AdCacheLoader executor) {
        return new DefaultBitmapSource(adSdkContext, cacheOptions, executor);
    }
}
