package com.jalveren.ads.redexgen.core;

// The records that one read of a RecordQueue handed out.
public interface ReadResult<T> {
    // The number of records read.
    int count();

    // False when the read reached the end of the queue.
    boolean hasMore();

    // The records are done with: they leave the queue.
    void commit() throws QueueException;

    // The records go back, to be read again.
    void release();
}
