/*
 * Callbacks a cache can invoke when its spans are added, removed or replaced.
 */
package com.jalveren.ads.redexgen.core;

public interface CacheEventListener {

    void onSpanAdded(Cache cache, CacheSpan span);

    void onSpanRemoved(Cache cache, CacheSpan span);

    void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan);
}
