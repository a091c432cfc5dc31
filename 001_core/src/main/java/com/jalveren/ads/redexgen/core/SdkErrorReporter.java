/*
 * Declares the sink the SDK reports to: tagged failures, warnings, retries and reports that carry
 * a code and an AdException, plain messages, timing statistics with an optional exception, and any
 * thrown error.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

public interface SdkErrorReporter {
    void logFailure(String tag, int code, AdException error);

    void logMessage(String message);

    void logReport(String tag, int code, AdException error);

    void logRetry(String tag, int code, AdException error);

    void logStats(long primaryValue, long millis, long firstValue, long secondValue, int number, @Nullable Exception exception);

    void logWarning(String tag, int code, AdException error);

    void onError(Throwable throwable);
}
