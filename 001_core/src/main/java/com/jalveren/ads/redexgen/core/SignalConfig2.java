package com.jalveren.ads.redexgen.core;

/**
 * The signal-sending state that the server's config sets by number: OFF stops the sending.
 */
public enum SignalConfig2 {
    OFF(0),
    ON(1);

    public final int value;

    SignalConfig2(int value) {
        this.value = value;
    }

    // An unknown number counts as OFF.
    public static SignalConfig2 fromValue(int value) {
        for (SignalConfig2 state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return OFF;
    }
}
