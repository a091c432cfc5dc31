/*
 * Reports a sampled share of errors to the remote logger as crash exceptions. Each non-null
 * throwable is printed to a string, cut to its first 500 characters, and sent with its message and
 * simple class name.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public final class SampledCrashReporter implements ErrorCallback {
    private static final int ERROR_MESSAGE_LENGTH_MAX = 500;
    public final AdContext context;
    public final RemoteLogger reporter;

        public SampledCrashReporter(AdContext context) {
            this.context = context;
            this.reporter = new RemoteLogger(this.context);
        }

    public final RemoteLogger getReporter() {
        return this.reporter;
    }


    @Override
    @SuppressLint("BadMethodUse-java.lang.String.length")
    public final void onError(Throwable e) {
        // A null throwable is dropped before any random draw.
        if (e == null) {
            return;
        }

        // Only reported when the threshold falls below the random draw.
        if (CrashReportSettings.getSamplingThreshold(this.context) < Math.random()) {
            RemoteLogger remoteLogger = this.reporter;

            String category, eventType, message, exception, stackTrace;

            StringWriter errors = new StringWriter();
            // The full printed trace, including any causes, is built first and then cut.
            e.printStackTrace(new PrintWriter(errors));

            exception = errors.toString();
            stackTrace = null;

            category = EventCategory.CRASH.getValue();
            eventType = EventSubcategory.EXCEPTION.getValue();

            // The extras map is sent empty.
            HashMap<String, String> extras = new HashMap<>();
            message = e.getMessage();
            if (exception != null) {
                // A 1,200-character trace is sent as its first 500 characters, while one of 300 is
                // sent whole.
                if (exception.length() > ERROR_MESSAGE_LENGTH_MAX) {
                    stackTrace = exception.substring(0, ERROR_MESSAGE_LENGTH_MAX);
                } else {
                    stackTrace = exception;
                }
            }

            // The message is null when the throwable has none.
            remoteLogger.reportEvent(category, eventType, extras, null,
                    message, stackTrace, e.getClass().getSimpleName());
        }
    }
}
