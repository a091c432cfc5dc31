package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.MotionEvent;

// The SDK's session log: repeats folded into one line with their count; the first FULL_MESSAGES
// messages kept whole (cut into lines of LINE_LENGTH, at most WRAPPED_LINES), the later ones as
// single lines, at most MAX_LINES of them.
public final class AdSessionTracker {
    public static final int FULL_MESSAGES = 10;
    public static final int LINE_LENGTH = 100;
    public static final int WRAPPED_LINES = 20;
    public static final int MAX_LINES = 100;
    @Nullable
    public static AdContext context;
    public static CollectingWriter lines = new CollectingWriter();
    public static LineWriter writer = new LineDedupWriter(new LimitedTeeWriter(
            new WrappingLineWriter(lines, LINE_LENGTH, WRAPPED_LINES), FULL_MESSAGES, new CountLimitedWriter(lines, MAX_LINES)));

    public static synchronized void start(AdContext adContext, @Nullable String message) {
        context = adContext;
        if (message != null) {
            writer.write(message);
        }
    }

    // The message is written by a ScheduledLogTask on the SDK's single IO thread, in order.
    public static void track(AdContext adContext, String message) {
        AdExecutors.ioExecutor.execute(new ScheduledLogTask(adContext, message));
    }

    public static synchronized void trackEvent(AdContext adContext, String message) {
        writer.write(message);
    }

    // A touch on the app's windows (TouchEventListener): logged, and handed to the running capture, if any.
    public static synchronized void trackTouch(@Nullable AdContext adContext, MotionEvent event) {
        writer.write(String.valueOf(event));
        BiometricSignalManager capture = BiometricSignalManager.instance.get();
        if (capture != null) {
            capture.handleMotionEvent(event);
        }
    }
}
