package com.jalveren.ads;

// What of an ad the SDK caches before it reports the ad loaded.
public enum CacheFlag {
    NONE,
    ALL
}
