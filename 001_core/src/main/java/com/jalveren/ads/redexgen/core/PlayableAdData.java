package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import org.json.JSONObject;

// A playable ad's creative: the url of its playable content, how it is cached, and its image.
public final class PlayableAdData {
    // What the playable url is: a page of content, a video, or something streamed and not cached.
    public enum CacheType {
        NONE,
        CONTENT,
        VIDEO
    }

    public final String playableUrl;
    public final CacheType cacheType;
    public final String imageUrl;

    public PlayableAdData(String playableUrl, CacheType cacheType, String imageUrl) {
        this.playableUrl = playableUrl;
        this.cacheType = cacheType;
        this.imageUrl = imageUrl;
    }

    @Nullable
    public static PlayableAdData fromJson(@Nullable JSONObject data) {
        if (data == null) {
            return null;
        }
        CacheType cacheType;
        try {
            cacheType = CacheType.valueOf(data.optString("cache_type", "NONE").toUpperCase(java.util.Locale.US));
        } catch (IllegalArgumentException e) {
            cacheType = CacheType.NONE;
        }
        return new PlayableAdData(data.optString("url"), cacheType, data.optString("image_url"));
    }

    public final String getPlayableUrl() {
        return this.playableUrl;
    }

    public final CacheType getCacheType() {
        return this.cacheType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }
}
