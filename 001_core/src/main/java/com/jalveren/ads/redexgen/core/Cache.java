/*
 * Declares a span-based file cache keyed by string: querying cached spans, cached byte counts,
 * content length and used space, starting and committing files, releasing or removing spans, and
 * editing per-key content metadata.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.NavigableSet;

public interface Cache {
    void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException;

    void commitFile(File file) throws CacheException;

    long getCachedBytes(String key, long position, long length);

    @NonNull
    NavigableSet<CacheSpan> getCachedSpans(String key);

    long getContentLength(String key);

    ContentMetadata getContentMetadata(String key);

    long getUsedSpace();

    void releaseHoleSpan(CacheSpan holeSpan);

    void removeSpan(CacheSpan span) throws CacheException;

    void setContentLength(String key, long length) throws CacheException;

    File startFile(String key, long position, long length) throws CacheException;

    CacheSpan startReadWrite(String key, long position) throws InterruptedException, CacheException;

    /**
     * Unlike startReadWrite, this declares no InterruptedException, and its result is marked
     * nullable.
     */
    @Nullable
    CacheSpan startReadWriteNonBlocking(String key, long position) throws CacheException;
}
