package com.jalveren.ads.redexgen.core;

/**
 * Why a signal holds no value, or COLLECTED when it does.
 */
public enum SignalStatus {
    COLLECTED,
    UNAVAILABLE,
    UNSUPPORTED,
    MISSING,
    DISABLED
}
