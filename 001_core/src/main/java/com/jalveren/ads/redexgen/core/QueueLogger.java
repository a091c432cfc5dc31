package com.jalveren.ads.redexgen.core;

// Where a record queue reports what it repaired in its files.
public interface QueueLogger {
    void log(String message);
}
