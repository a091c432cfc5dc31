package com.jalveren.ads.redexgen.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * The bitmaps of the SDK's media cache: a format's image (its path, a url) is read from the
 * cache's file, fetched into the cache first when needsDisk is set, and decoded at the format's
 * size when it has one.
 */
public final class DefaultBitmapSource implements BitmapSource {
    public final AdContext context;
    public final CacheOptions options;
    public final AdCacheLoader cache;

    public DefaultBitmapSource(AdContext context, CacheOptions options, AdCacheLoader cache) {
        this.context = context;
        this.options = options;
        this.cache = cache;
    }

    @Nullable
    @Override
    public final String getCacheKey(MediaFormat mediaFormat) {
        return mediaFormat.path;
    }

    @Nullable
    @Override
    public final String getDiskKey(MediaFormat mediaFormat) {
        return this.cache.namer.getCacheFileName(mediaFormat.path);
    }

    @Override
    public final LoadResult<Bitmap> loadBitmap(MediaFormat mediaFormat, boolean needsDisk) {
        try {
            File file = needsDisk ? this.cache.fetch(mediaFormat.path) : this.cache.get(mediaFormat.path);
            Bitmap bitmap = file == null ? null : mediaFormat.width > 0 && mediaFormat.height > 0
                    ? BitmapLoader.decodeFile(file.getPath(), mediaFormat.height, mediaFormat.width, this.context)
                    : BitmapFactory.decodeFile(file.getPath());
            return new LoadResult<Bitmap>(bitmap != null, bitmap);
        } catch (Exception e) {
            return new LoadResult<Bitmap>(false, null, e);
        }
    }
}
