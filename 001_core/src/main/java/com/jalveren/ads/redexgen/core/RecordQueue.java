package com.jalveren.ads.redexgen.core;

import java.io.Closeable;

/**
 * A queue of byte records: add appends one, read hands out the next records as a batch, which is
 * committed (its records are gone) or released (they are read again).
 */
public interface RecordQueue<T> extends Closeable {
    void add(byte[] record) throws QueueException;

    void clear() throws QueueException;

    ReadResult<T> read(byte[] buffer, int[] lengths) throws QueueException;

    int size() throws QueueException;
}
