package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// The SDK's session log: its messages kept as lines, repeats folded and at most MAX_LINES,
// for the reports that read getLog.
public final class AdSessionTracker {
    public static final int MAX_LINES = 100;
    @Nullable
    public static AdContext context;
    public static CollectingWriter lines = new CollectingWriter();
    public static LineWriter writer = new LineDedupWriter(new CountLimitedWriter(lines, MAX_LINES));

    public static synchronized void start(AdContext adContext, @Nullable String message) {
        context = adContext;
        if (message != null) {
            writer.write(message);
        }
    }

    public static synchronized void track(AdContext adContext, String message) {
        writer.write(message);
    }

    public static void trackEvent(AdContext adContext, String message) {
        track(adContext, message);
    }

    public static synchronized void trackTouch(@Nullable AdContext adContext, Object event) {
        writer.write(String.valueOf(event));
    }

    public static synchronized String getLog() {
        writer.flush();
        return lines.toString();
    }
}
