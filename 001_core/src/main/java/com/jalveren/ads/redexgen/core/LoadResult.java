/*
 * Immutable outcome of a load: a success flag, an optional value and an optional error. Nothing
 * checks that these three agree with each other.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

public final class LoadResult<T> {
    @Nullable
    public final T value;
    public final boolean succeeded;
    @Nullable
    public final Throwable error;

    @Nullable
    public final T getValue() {
        return this.value;
    }

    public final boolean isSucceeded() {
        return this.succeeded;
    }

    public LoadResult(final boolean succeeded, @Nullable final T value, @Nullable final Throwable error) {
        this.succeeded = succeeded;
        this.value = value;
        this.error = error;
    }

    /**
     * Leaves error null.
     */
    public LoadResult(final boolean succeeded, @Nullable final T value) {
        this(succeeded, value, null);
    }
}
