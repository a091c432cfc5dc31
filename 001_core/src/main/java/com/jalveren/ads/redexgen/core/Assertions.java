package com.jalveren.ads.redexgen.core;

/**
 * Fails fast on a bad argument or a bad state.
 */
public final class Assertions {

    public static void checkArgument(final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void check(final boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
