package com.jalveren.ads.redexgen.core;

import android.os.HandlerThread;

/**
 * The background threads of the signals: one for the periodic sends, one for the touch and
 * sensor capture. A thread that was stopped is started anew on the next get.
 */
public final class BackgroundThreads {
    public static final BackgroundThreads instance = new BackgroundThreads();
    public HandlerThread handlerThread;
    public HandlerThread workerThread;

    public static BackgroundThreads getInstance() {
        return instance;
    }

    public final synchronized HandlerThread getHandlerThread() {
        if (this.handlerThread == null || !this.handlerThread.isAlive()) {
            this.handlerThread = new HandlerThread(BackgroundThreads.class.getSimpleName());
            this.handlerThread.start();
        }
        return this.handlerThread;
    }

    public final synchronized HandlerThread getWorkerThread() {
        if (this.workerThread == null || !this.workerThread.isAlive()) {
            this.workerThread = new HandlerThread(BiometricController.class.getSimpleName());
            this.workerThread.start();
        }
        return this.workerThread;
    }

    public final synchronized void stopThread() {
        if (this.handlerThread != null) {
            this.handlerThread.quitSafely();
            this.handlerThread = null;
        }
    }
}
