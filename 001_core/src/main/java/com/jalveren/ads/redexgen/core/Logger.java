package com.jalveren.ads.redexgen.core;

/**
 * The events that the signal code writes to the SDK's session log, by key.
 */
public enum Logger {
    SIGNAL_REQUEST("signal_request");

    public final String key;

    Logger(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
