package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.io.File;

/**
 * A run of a key's content in a Cache: from position, length bytes, held in file, or a hole
 * (no file) that the cache has not filled yet.
 */
public class CacheSpan {
    public final String key;
    public final long position;
    public final long length;
    @Nullable
    public final File file;

    public CacheSpan(String key, long position, long length, @Nullable File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.file = file;
    }
}
