/*
 * changeState works as a compare-and-set on state and notifies the manager after each move that
 * succeeds; start and cancel use it to choose one transition from the current state. run does the
 * cache work on the task's own thread. It then posts a FailureTask to the manager's handler,
 * carrying the caught throwable, or null on success.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.File;

/**
 * One action of a DownloadManager, run on its own thread: a download fetches the uri into the
 * manager's media cache, a removal deletes the cached file. Its state is 0 queued, 1 started,
 * 2 completed, 3 canceled, 4 failed, 5 canceling while queued, 6 canceling while started; each
 * change is told to the manager.
 */
public final class DownloadTask implements Runnable {
    public final DownloadManager manager;
    public final DownloadAction action;
    public volatile int state;
    @Nullable
    public volatile Throwable error;
    @Nullable
    public Thread thread;

    public DownloadTask(DownloadManager manager, DownloadAction action) {
        this.manager = manager;
        this.action = action;
    }

    public static int getState(DownloadTask task) {
        return task.state;
    }

    public static boolean changeState(DownloadTask task, int fromState, int toState) {
        return changeStateWithError(task, fromState, toState, null);
    }

    public static boolean changeStateWithError(DownloadTask task, int fromState, int toState, @Nullable Throwable error) {
        // On a mismatch nothing changes and no one is notified; for example, cancel on a completed
        // task (2) fails both checks and does nothing.
        if (task.state != fromState) {
            return false;
        }
        task.state = toState;
        // error is overwritten on every move, so a transition without an error clears any earlier
        // one.
        task.error = error;
        DownloadManager.notifyTaskStateChanged(task.manager, task);
        return true;
    }

    public final boolean isFinished() {
        return this.state == 2 || this.state == 3 || this.state == 4;
    }

    public final void start() {
        if (changeState(this, 0, 1)) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

    public final void cancel() {
        // A queued task has no thread; StateUpdateTask completes its cancel later on the main
        // thread.
        if (changeState(this, 0, 5)) {
            DownloadManager.getHandler(this.manager).post(new StateUpdateTask(this));
        } else if (changeState(this, 1, 6)) {
            // A started task is interrupted, and run still posts its outcome once the cache call
            // returns or throws.
            this.thread.interrupt();
        }
    }

    @Override
    public final void run() {
        // Stays null on success. Any Throwable, errors included, is handed on in the posted task
        // instead of being thrown.
        Throwable failure = null;
        try {
            String url = this.action.uri.toString();
            if (this.action.isRemoveAction) {
                // A removal whose file isn't in the cache still counts as success.
                File file = this.manager.cache.get(url);
                if (file != null) {
                    file.delete();
                }
            } else {
                this.manager.cache.fetch(url);
            }
        } catch (Throwable th) {
            failure = th;
        }
        DownloadManager.getHandler(this.manager).post(new FailureTask(this, failure));
    }
}
