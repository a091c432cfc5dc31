package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;

// Runs tasks on the main thread, where the hosts' listeners are called.
public final class UiThreadPoster {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(UiTask task) {
        handler.post(task);
    }
}
