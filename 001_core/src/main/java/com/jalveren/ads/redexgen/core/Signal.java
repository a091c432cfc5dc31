package com.jalveren.ads.redexgen.core;

/**
 * One device signal. Its collector creates it; collect reads the device at call time.
 */
public interface Signal {
    SignalResult collect() throws Throwable;
}
