package com.jalveren.ads.redexgen.core;

public interface EventListener {
    void logError(int code, String message);

    void onLoadError();

    void release();
}
