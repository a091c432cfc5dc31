/*
 * Reads each setting from the JSON object on demand, with no caching, so every call reflects the
 * object's current contents.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signal settings of the SDK's remote config, with defaults where it holds none.
 */
public final class SignalConfig {
    public final JSONObject json;

    public SignalConfig(JSONObject json) {
        this.json = json;
    }

    public final String getStoreName() {
        return this.json.optString("store_name", SignalConfig.class.getName());
    }

    public final String getStoreKey() {
        return this.json.optString("store_key", "");
    }

    public final String getPreferredName() {
        // With a null fallback, optString returns null when the key is absent.
        return this.json.optString("preferred_name", null);
    }

    public final SignalMetrics getMetricsMode() {
        // valueOf throws IllegalArgumentException for a name that matches no SignalMetrics
        // constant, e.g. "default" in lower case.
        return SignalMetrics.valueOf(this.json.optString("metrics", SignalMetrics.DEFAULT.name()));
    }

    public final int getMaxNames() {
        // When the key is absent, this leaves the count effectively unlimited.
        return this.json.optInt("max_names", Integer.MAX_VALUE);
    }

    public final boolean isEnabled() {
        return this.json.optBoolean("enabled", true);
    }

    public final long getSignalIntervalSeconds() {
        // Defaults to 300 seconds, that is five minutes.
        return this.json.optLong("interval_seconds", 300);
    }

    // The SDK's crash reporter, once the SDK has started it.
    public final ErrorCallback getErrorCallback() {
        return AdInitDispatcher.crashReporter;
    }

    public static float getFloatTolerance() {
        return 0.0001f;
    }

    public final List<String> getStrings(String name) {
        List<String> list = new ArrayList<>();
        JSONArray array = this.json.optJSONArray(name);
        // A missing key or a non-array value yields an empty list; elements that are not strings
        // are added in their string form.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
