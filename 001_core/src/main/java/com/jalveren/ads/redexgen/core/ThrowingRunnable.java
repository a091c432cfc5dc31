/*
 * Runnable that rethrows a stored RuntimeException when run, so that same exception object
 * surfaces on whichever thread executes it.
 */
package com.jalveren.ads.redexgen.core;

public final class ThrowingRunnable implements Runnable {
    public final RuntimeException exception;

    public ThrowingRunnable(RuntimeException runtimeException) {
        this.exception = runtimeException;
    }

    @Override
    public final void run() {
        throw this.exception;
    }
}
