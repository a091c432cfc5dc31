package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that runs the periodic signal sends on a background looper.
 */
public final class BoundedWorkerPool extends Handler {
    public BoundedWorkerPool(Looper looper) {
        super(looper);
    }

    public final void remove(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
