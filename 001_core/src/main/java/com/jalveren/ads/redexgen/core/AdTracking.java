package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// Holds the sinks that setupSdk gives the SDK for the errors its views and tasks meet.
public final class AdTracking {
    public static boolean enabled;
    public static boolean debug;
    @Nullable
    public static LogSink logSink;
    @Nullable
    public static ErrorSink errorSink;

    public static void init(boolean trackingEnabled, boolean debugBuild, LogSink viewSink, ErrorSink sink) {
        enabled = trackingEnabled;
        debug = debugBuild;
        logSink = viewSink;
        errorSink = sink;
    }
}
