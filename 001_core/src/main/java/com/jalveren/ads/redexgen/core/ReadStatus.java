package com.jalveren.ads.redexgen.core;

// How one read of a queue file ended: records were read, the next one doesn't fit the buffers, or the file has no more.
public enum ReadStatus {
    DATA,
    FULL,
    END_OF_FILE
}
