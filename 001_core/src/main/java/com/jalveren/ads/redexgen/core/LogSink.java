package com.jalveren.ads.redexgen.core;

// Takes an error together with the object (a view, or what holds an AdContext) it came from.
public interface LogSink {
    void onError(Throwable error, Object target);
}
