package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import org.json.JSONObject;

// An image of a native ad: its url and size (in dp, -1 when not given).
public final class AdIcon {
    public final String url;
    public final int width;
    public final int height;

    public AdIcon(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    // The image of an ad's JSON, or null when the JSON has none.
    @Nullable
    public static AdIcon fromJson(@Nullable JSONObject json) {
        if (json == null || json.optString("url").isEmpty()) {
            return null;
        }
        return new AdIcon(json.optString("url"), json.optInt("width", -1), json.optInt("height", -1));
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
