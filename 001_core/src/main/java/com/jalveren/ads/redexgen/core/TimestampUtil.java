package com.jalveren.ads.redexgen.core;

public final class TimestampUtil {

    /**
     * Rescales timestamp from units of 1/divisor to units of 1/multiplier, rounding down.
     */
    public static long scaleTimestamp(final long timestamp, final long multiplier, final long divisor) {
        return timestamp * multiplier / divisor;
    }
}
