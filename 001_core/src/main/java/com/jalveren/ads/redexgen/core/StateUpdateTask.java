/*
 * Applies changeState with codes 5 and 3 to its task and ignores the result. It is skipped when
 * CrashReporter marks it disabled, and any throwable is reported.
 */
package com.jalveren.ads.redexgen.core;

public final class StateUpdateTask implements Runnable {
    public final DownloadTask task;

    public StateUpdateTask(DownloadTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            DownloadTask.changeState(this.task, 5, 3);
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
