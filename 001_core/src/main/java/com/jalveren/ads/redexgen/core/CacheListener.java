package com.jalveren.ads.redexgen.core;

/**
 * The ids (placement and session) that a cache run's failures are reported under.
 */
public final class CacheListener {
    public final String primaryId;
    public final String secondaryId;

    public CacheListener(String primaryId, String secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }
}
