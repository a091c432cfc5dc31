/*
 * Shared constants, including fixed UUIDs and an SDK-dependent buffer size, plus
 * millisecond–microsecond conversions that leave two sentinel values unchanged.
 */
package com.jalveren.ads.redexgen.core;

import java.util.UUID;

public final class TimeUtil {
    public static final UUID NIL_UUID = new UUID(0L, 0L);
    public static final UUID UUID_FIVE = new UUID(-1301668207276963122L, -6645017420763422227L);
    public static final UUID UUID_ONE = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID UUID_THREE = new UUID(-7348484286925749626L, -6083546864340672619L);
    public static final UUID UUID_TWO = new UUID(1186680826959645954L, -5988876978535335093L);
    /**
     * Fixed once at class load from SystemInfo.SDK_INT.
     */
    public static final int BUFFER_SIZE = SystemInfo.SDK_INT < 23 ? 1020 : 6396;

    // Sentinel values (-9223372036854775807L and Long.MIN_VALUE) pass through unchanged.
    public static long msToUs(long timeMs) {
        if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) {
            return timeMs;
        }
        // For example, 1500 ms gives 1500000 us; inputs beyond about Long.MAX_VALUE/1000 overflow
        // silently.
        return timeMs * 1000;
    }

    // Sentinel values (-9223372036854775807L and Long.MIN_VALUE) pass through unchanged.
    public static long usToMs(long timeUs) {
        if (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) {
            return timeUs;
        }
        // Integer division truncates toward zero, so 1999 us gives 1 ms.
        return timeUs / 1000;
    }
}
