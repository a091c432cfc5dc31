package com.jalveren.ads.redexgen.core;

/**
 * A source of bytes that is opened at a position, read into a buffer until it gives -1, and closed.
 */
public interface DataSource {
    void openAt(int offset) throws DataSourceException2;

    void close() throws DataSourceException2;

    int length() throws DataSourceException2;

    int read(byte[] buffer) throws DataSourceException2;
}
