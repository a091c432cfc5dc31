/*
 * Settles a download task when its work ends. It tries changeStateWithError with codes 1 and 4 (or
 * 2 when there is no error), then changeState with 6, 3, then 7, 0, and stops at the first call
 * that returns true.
 */
package com.jalveren.ads.redexgen.core;

public final class FailureTask implements Runnable {
    public final DownloadTask task;
    public final Throwable error;

    public FailureTask(DownloadTask downloadTask, Throwable th) {
        this.task = downloadTask;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int stopReason;
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            DownloadTask downloadTask = this.task;
            if (this.error != null) {
                stopReason = 4;
            } else {
                stopReason = 2;
            }
            // Short-circuit order matters, because each later call is tried only when the earlier
            // ones return false.
            if (DownloadTask.changeStateWithError(downloadTask, 1, stopReason, this.error) || DownloadTask.changeState(this.task, 6, 3) || DownloadTask.changeState(this.task, 7, 0)) {
                return;
            }
            // Raised when no transition applied; the catch below reports it to CrashReporter
            // instead of propagating it.
            throw new IllegalStateException();
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
