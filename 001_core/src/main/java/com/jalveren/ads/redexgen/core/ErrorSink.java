package com.jalveren.ads.redexgen.core;

// Takes an error and its code (the error kind of sink that AdTracking is given).
public interface ErrorSink {
    void logError(int code, Throwable error);
}
