package com.jalveren.ads.redexgen.core;

/**
 * The signal-sending state that the server's config sets by number: OFF stops the sending.
 */
public enum SignalState {
    OFF(0),
    ON(1);

    public final int value;

    SignalState(int value) {
        this.value = value;
    }

    // An unknown number counts as OFF.
    public static SignalState fromValue(int value) {
        for (SignalState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return OFF;
    }
}
