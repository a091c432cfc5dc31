package com.jalveren.ads.redexgen.core;

import android.content.Context;

import com.jalveren.ads.AdSettings;

// The SDK's endpoints, under the base URL of the AdSettings URL prefix setting.
public final class UrlBuilder {
    public static String getBaseUrl() {
        String prefix = AdSettings.getUrlPrefix();
        return prefix == null ? "" : prefix;
    }

    public static String build(Context context) {
        return getBaseUrl();
    }

    public static String buildForSession(Context context) {
        return getBaseUrl() + "/sdk/config";
    }
}
