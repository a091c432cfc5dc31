package com.jalveren.ads.redexgen.core;

import java.io.File;

/**
 * Reads a LoadResult from a file, or writes one, failing with DataAccessException.
 */
public interface FileCodec<T> {
    LoadResult<T> read(File file, AdCacheLoader executor);

    void write(File file, AdCacheLoader executor) throws DataAccessException;
}
