package com.jalveren.ads.redexgen.core;

/**
 * The runnable that AdLifecycleController posts, and posts again, for one send task.
 */
public final class SignalTaskRunnable implements Runnable {
    public final Runnable task;

    public SignalTaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
