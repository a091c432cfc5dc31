package com.jalveren.ads.redexgen.core;

import javax.annotation.Nullable;

/**
 * One key that a list signal reads: an audio stream type or a file path.
 */
public final class SignalKey<T> {
    @Nullable
    public final T key;

    public SignalKey(@Nullable T key) {
        this.key = key;
    }

    public final boolean hasStreamKey() {
        return this.key != null;
    }

    public final T getStreamKey() {
        return this.key;
    }
}
