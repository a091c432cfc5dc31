package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

/**
 * The ids (placement and session), category and detail that AnalyticsLogger.logResult reports an
 * outcome under.
 */
public final class AdResultInfo {
    public final String primaryId;
    public final String secondaryId;
    public final String category;
    public final String detail;
    @Nullable
    public String extraInfo;

    public AdResultInfo(String primaryId, String secondaryId, String category, String detail) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.category = category;
        this.detail = detail;
    }
}
