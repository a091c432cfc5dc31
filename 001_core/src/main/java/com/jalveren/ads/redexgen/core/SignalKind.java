package com.jalveren.ads.redexgen.core;

/**
 * Why signals are sent: on the periodic schedule, or because the server's config requested them.
 */
public enum SignalKind {
    SCHEDULED,
    REQUESTED
}
