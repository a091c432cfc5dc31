package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public final class CrashReporter2 implements ErrorCallback {
    private static final int ERROR_MESSAGE_LENGTH_MAX = 500;
    public final AdContext config;
    public final RemoteLogger reporter;

        public CrashReporter2(AdContext loggerN) {
            this.config = loggerN;
            this.reporter = new RemoteLogger(this.config);
        }

    public final RemoteLogger getReporter() {
        return this.reporter;
    }


    @Override
    @SuppressLint("BadMethodUse-java.lang.String.length")
    public final void onError(Throwable e) {
        if (e == null) {
            return;
        }

        // Only reported when the threshold falls below the random draw.
        if (CrashReportSettings.getSamplingThreshold(this.config) < Math.random()) {
            RemoteLogger remoteLogger = this.reporter;

            String replicaId, eventType, message, exception, subExceptionType;

            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));

            exception = errors.toString();
            subExceptionType = null;

            replicaId = EventCategory.CRASH.getValue();
            eventType = EventSubcategory.EXCEPTION.getValue();

            HashMap<String, String> subReferrers = new HashMap<>();
            message = e.getMessage();
            if (exception != null) {
                if (exception.length() > ERROR_MESSAGE_LENGTH_MAX) {
                    subExceptionType = exception.substring(0, ERROR_MESSAGE_LENGTH_MAX);
                } else {
                    subExceptionType = exception;
                }
            }

            remoteLogger.reportEvent(replicaId, eventType, subReferrers, null,
                    message, subExceptionType, e.getClass().getSimpleName());
        }
    }
}
