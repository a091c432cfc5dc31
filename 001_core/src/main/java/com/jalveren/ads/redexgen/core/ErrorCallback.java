/*
 * Receives throwables passed to ErrorReporter2.reportError after setErrorHandler installs it.
 */
package com.jalveren.ads.redexgen.core;

public interface ErrorCallback {
    void onError(final Throwable error);
}
