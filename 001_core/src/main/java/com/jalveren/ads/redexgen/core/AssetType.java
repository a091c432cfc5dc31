package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Locale;

/**
 * Kinds of media that the prefetch config lists: images, cached files and streamed videos.
 */
public enum AssetType {
    IMAGE,
    FILE,
    VIDEO;

    @Nullable
    public static AssetType findByName(String name) {
        for (AssetType type : values()) {
            if (type.name().equals(name.toUpperCase(Locale.US))) {
                return type;
            }
        }
        return null;
    }
}
