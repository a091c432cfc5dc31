/*
 * Carries everything one ad request sends, fixed at construction, and turns it into the flat
 * string params posted to the server. toParams starts from a copy of the device's signals and then
 * writes the request's own fields over them, so a signal with the same key is replaced. Optional
 * fields are sent only when they are set.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdExperienceType;

import java.util.HashMap;
import java.util.Map;

// One request to the SDK's server: what is asked for, and the params it sends with the device's signals.
public final class AdRequest {
    public final AdContext context;
    public final String adId;
    /**
     * When null, neither height nor width is sent.
     */
    @Nullable
    public final AdSizeDimensions size;
    public final AdPlacement placement;
    @Nullable
    public final String testType;
    /**
     * Sent as num_ads_requested.
     */
    public final int cacheCount;
    public final boolean testMode;
    public final boolean childDirected;
    public final BidPayload bidPayload;
    @Nullable
    public final String userAgent;
    @Nullable
    public final String adUnitId;
    @Nullable
    public final AdExperienceType experienceType;

    public AdRequest(AdContext context, String adId, @Nullable AdSizeDimensions size, AdPlacement placement,
                     @Nullable String testType, int cacheCount, boolean testMode, boolean childDirected,
                     BidPayload bidPayload, @Nullable String userAgent, @Nullable String adUnitId,
                     @Nullable AdExperienceType experienceType) {
        this.context = context;
        this.adId = adId;
        this.size = size;
        this.placement = placement;
        this.testType = testType;
        this.cacheCount = cacheCount;
        this.testMode = testMode;
        this.childDirected = childDirected;
        this.bidPayload = bidPayload;
        this.userAgent = userAgent;
        this.adUnitId = adUnitId;
        this.experienceType = experienceType;
    }

    public final Map<String, String> toParams(Map<String, String> signals) {
        // The signals map passed in is copied and left unchanged.
        Map<String, String> params = new HashMap<>(signals);
        params.put("placement_id", this.adId);
        // Sends the placement's number, not its name; for example, BIDDABLE_FIRST goes as "2".
        params.put("placement_type", String.valueOf(this.placement.getValue()));
        params.put("num_ads_requested", String.valueOf(this.cacheCount));
        // Booleans are sent as "1" or "0".
        params.put("test_mode", this.testMode ? "1" : "0");
        params.put("child_directed", this.childDirected ? "1" : "0");
        if (this.size != null) {
            params.put("height", String.valueOf(this.size.height));
            params.put("width", String.valueOf(this.size.width));
        }
        if (this.testType != null) {
            params.put("test_type", this.testType);
        }
        if (this.userAgent != null) {
            params.put("user_agent", this.userAgent);
        }
        if (this.adUnitId != null) {
            params.put("ad_unit_id", this.adUnitId);
        }
        if (this.experienceType != null) {
            // The enum constant's name is sent as it is.
            params.put("ad_experience", this.experienceType.name());
        }
        // bid_id is added only when the payload has a bid.
        if (this.bidPayload.hasBid()) {
            params.put("bid_id", this.bidPayload.getBidId());
        }
        return params;
    }
}
