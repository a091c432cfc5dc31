package com.jalveren.ads.redexgen.core;

/**
 * The priority that the server's config gives the signals it requests, by number.
 */
public enum SignalPriority {
    DEFAULT(0),
    HIGH(1);

    public final int value;

    SignalPriority(int value) {
        this.value = value;
    }

    // An unknown number counts as DEFAULT.
    public static SignalPriority fromValue(int value) {
        for (SignalPriority priority : values()) {
            if (priority.value == value) {
                return priority;
            }
        }
        return DEFAULT;
    }
}
