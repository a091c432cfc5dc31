package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Hands the SDK's error reports to the sender set at start (initialize); the reports made before
// that wait in the pending list, which EventFlushTask empties once the sender is there.
public final class AdInitDispatcher {
    public static boolean strictMode;
    public static ReportParamsProvider paramsProvider;
    public static SampledCrashReporter crashReporter;
    public static final AtomicReference<EventSender> senderRef = new AtomicReference<>();
    public static final List<ResponseInfo> pendingEvents = new ArrayList<>();

    public static void initialize(AdContext context, ReportParamsProvider provider, EventSender sender, boolean strict) {
        paramsProvider = provider;
        strictMode = strict;
        crashReporter = new SampledCrashReporter(context);
        senderRef.set(sender);
        AdExecutors.executor.execute(new EventFlushTask(context));
    }

    public static AtomicReference<EventSender> getSenderRef() {
        return senderRef;
    }

    public static List<ResponseInfo> getPendingEvents() {
        return pendingEvents;
    }

    public static void logEvent(AdContext context, String name, int code, AdException error) {
        dispatchEvent(context, name, code, error, true);
    }

    public static void logRetryEvent(AdContext context, String name, int code, AdException error) {
        dispatchEvent(context, name, code, error, true);
    }

    public static void logReportEvent(AdContext context, String name, int code, AdException error) {
        dispatchEvent(context, name, code, error, true);
    }

    // Before initialize the report waits in the pending list (when keep is set).
    public static void dispatchEvent(AdContext context, String name, int code, AdException error, boolean keep) {
        synchronized (pendingEvents) {
            if (senderRef.get() == null) {
                if (keep) {
                    pendingEvents.add(new ResponseInfo(name, code, error));
                }
                return;
            }
        }
        AdExecutors.executor.execute(new ErrorReportTask(context, name, code, error, paramsProvider));
    }

    // A report is handled once: the flag set here keeps it from being sent twice.
    public static boolean wasHandled(AdContext context, String name, int code, AdException error) {
        synchronized (error) {
            boolean handled = error.isFlagged();
            error.setFlagged(true);
            return handled;
        }
    }

    // A crash or an uncaught error: reported through the crash reporter once the SDK has started.
    public static void reportThrowable(Throwable error) {
        if (crashReporter != null) {
            crashReporter.onError(error);
        }
    }

    // Errors of the reporting itself: in strict mode thrown on the main thread (a ThrowingRunnable),
    // so the report goes on and the app stops; else dropped so that they can't loop.
    public static void reportError(Throwable error) {
        if (strictMode) {
            UiThreadPoster.handler.post(new ThrowingRunnable(new RuntimeException(error)));
        }
    }
}
