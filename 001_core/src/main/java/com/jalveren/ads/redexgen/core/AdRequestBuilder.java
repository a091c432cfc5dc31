package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

// The parameters of a playable ad's tracking call: its tracking data, whether it played on screen, and
// the ad's extras.
public final class AdRequestBuilder {
    public final Map<String, String> params = new HashMap<>();

    public final AdRequestBuilder setTrackingData(@Nullable Map<String, String> trackingData) {
        if (trackingData != null) {
            this.params.putAll(trackingData);
        }
        return this;
    }

    public final AdRequestBuilder setStateTracker(AdSession.StateTracker stateTracker) {
        this.params.put("active", String.valueOf(stateTracker.isActive(null)));
        return this;
    }

    public final AdRequestBuilder setExtras(@Nullable Map<String, String> extras) {
        if (extras != null) {
            this.params.putAll(extras);
        }
        return this;
    }

    public final Map<String, String> build() {
        return this.params;
    }
}
