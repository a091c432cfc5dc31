/*
 * Thin wrappers over wall-clock time and time since boot, plus fixed-format second strings for
 * stored event times.
 */
package com.jalveren.ads.redexgen.core;

import android.os.SystemClock;

import java.util.Locale;

public final class Clock {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long elapsedSince(long startTime) {
        return SystemClock.elapsedRealtime() - startTime;
    }

    // Seconds, as the event store keeps its times.
    public static String format(double seconds) {
        // Locale.US keeps the decimal separator a dot whatever the device locale; 1.5 becomes
        // "1.500".
        return String.format(Locale.US, "%.3f", seconds);
    }

    public static String formatTimestamp(long millis) {
        // Milliseconds to seconds: 1500 ms gives "1.500".
        return format(millis / 1000.0);
    }

    public static String formatElapsed(long millis) {
        return format(millis / 1000.0);
    }
}
