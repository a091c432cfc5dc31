package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class DeviceInfo {
    // The WebView's user agent, read on the main thread; null when it doesn't answer in time.
    @Nullable
    public static String getUserAgent(AdContext context) {
        FutureTask<Object> task = new FutureTask<>(new UserAgentProvider(context));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        try {
            return (String) task.get(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    // An error's stack trace as text, for the SDK's error reports.
    public static String describeError(AdContext context, Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean isEmpty(String line) {
        return line.trim().isEmpty();
    }

    public static String normalizeLine(String line) {
        return line.trim();
    }

    // Whether the buffer's current line holds text (a blank one is left out).
    public static boolean isFull(LineBuffer buffer) {
        return !isEmpty(buffer.getLine());
    }
}
