package com.jalveren.ads.redexgen.core;

/**
 * What DeviceIntegrityChecker found.
 */
public enum DeviceSafetyState {
    SAFE,
    UNSAFE,
    CHECK_FAILED
}
