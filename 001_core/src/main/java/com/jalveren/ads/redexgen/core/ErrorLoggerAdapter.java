/*
 * Adapts the SdkErrorReporter interface to static logging helpers. The held context is passed to
 * every helper except the one onError uses, so raw throwables are reported without any context.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

@SuppressLint({"DeprecatedMethod"})
public final class ErrorLoggerAdapter implements SdkErrorReporter
{
    public final AdContext context;

    public ErrorLoggerAdapter(AdContext context)
    {
        this.context = context;
    }

    @Override
    public final void onError(Throwable error)
    {
        AdInitDispatcher.reportThrowable(error);
    }

    @Override
    public final void logMessage(String message)
    {
        AdCacheManager.log(this.context, message);
    }

    // Makes the same AdInitDispatcher.logEvent call as logFailure, so downstream code cannot tell
    // warnings and failures apart.
    @Override
    public final void logWarning(String eventName, int code, AdException exception)
    {
        AdInitDispatcher.logEvent(this.context, eventName, code, exception);
    }

    @Override
    public final void logFailure(String eventName, int code, AdException exception)
    {
        AdInitDispatcher.logEvent(this.context, eventName, code, exception);
    }

    // Forwards all six values, including a null exception, to EventJsonBuilder in the same order.
    @Override
    public final void logStats(long primaryValue, long millis, long firstValue, long secondValue, int code, @Nullable Exception exception)
    {
        EventJsonBuilder.reportEvent(this.context, primaryValue, millis, firstValue, secondValue, code, exception);
    }

    @Override
    public final void logRetry(String eventName, int code, AdException exception)
    {
        AdInitDispatcher.logRetryEvent(this.context, eventName, code, exception);
    }

    @Override
    public final void logReport(String eventName, int code, AdException exception)
    {
        AdInitDispatcher.logReportEvent(this.context, eventName, code, exception);
    }
}
