/*
 * Sits in front of the previous uncaught-exception handler. It scans the throwable's own stack
 * frames (not its causes) and reports the crash if any frame's class is in the SDK's package. The
 * crash then goes on to the previous handler whenever there is one.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// Reports the app's uncaught crashes that come from the SDK, then hands them on to the app's handler.
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Nullable
    public final Thread.UncaughtExceptionHandler next;
    public final AdContext context;
    public final ParamsSource params;

    public CrashHandler(@Nullable Thread.UncaughtExceptionHandler next, AdContext context, ParamsSource params) {
        this.next = next;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        for (StackTraceElement element : throwable.getStackTrace()) {
            if (element.getClassName().startsWith("com.jalveren.ads.")) {
                this.context.getErrorReporter().onError(throwable);
                // Stops at the first matching frame, so a crash is reported at most once.
                break;
            }
        }
        if (this.next != null) {
            this.next.uncaughtException(thread, throwable);
        }
    }
}
