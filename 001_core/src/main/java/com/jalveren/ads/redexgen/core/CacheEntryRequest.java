/*
 * Describes one file to cache, together with its two ids and optional fields set after
 * construction; the three-argument constructor fills time with -1.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

/**
 * A video or other file to cache; time is the video's duration (-1 when not given).
 */
public final class CacheEntryRequest {
    public final String url;
    public final String primaryId;
    public final String secondaryId;
    public final long time;
    /**
     * These stay false, or null for assetName and tag, until a caller sets them after
     * construction.
     */
    public boolean streaming;
    public boolean hasAssetName;
    @Nullable
    public String assetName;
    @Nullable
    public String tag;

    public CacheEntryRequest(String url, String primaryId, String secondaryId, long time) {
        this.url = url;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.time = time;
    }

    public CacheEntryRequest(String url, String primaryId, String secondaryId) {
        this(url, primaryId, secondaryId, -1);
    }
}
