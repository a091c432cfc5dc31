package com.jalveren.ads.redexgen.core;

/**
 * Told when an AdCacheRequest has cached all its required media (onLoadSuccess) or failed on one
 * (onLoadComplete).
 */
public interface NativeAdsLoadListener {
    void onLoadSuccess();

    void onLoadComplete();
}
