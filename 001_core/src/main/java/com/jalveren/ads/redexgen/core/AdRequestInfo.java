package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

/**
 * An image to cache, with the height and width it is shown at (-1 when not known).
 */
public final class AdRequestInfo {
    public final String url;
    public final int height;
    public final int width;
    public final String primaryId;
    public final String secondaryId;
    @Nullable
    public String extraInfo;
    @Nullable
    public String tag;

    public AdRequestInfo(String url, int height, int width, String primaryId, String secondaryId) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }
}
