package com.jalveren.ads.redexgen.core;

// Takes a message of the SDK's session log for an AdContext.
public interface EventSink {
    void logEvent(AdContext config, String message);
}
