package com.jalveren.ads.redexgen.core;

/**
 * A source of bytes that is opened at a position, read into a buffer until it gives -1, and closed.
 */
public interface DataSource {
    void openAt(int offset) throws DataAccessException;

    void close() throws DataAccessException;

    int length() throws DataAccessException;

    int read(byte[] buffer) throws DataAccessException;
}
