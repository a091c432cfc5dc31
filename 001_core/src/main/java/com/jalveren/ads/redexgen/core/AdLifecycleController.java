/*
 * Turns a signal-sending task on and off as onConfigChanged reports new SignalState values. start
 * builds a BoundedWorkerPool on the shared background looper, wraps a SignalSendTask in a
 * SignalTaskRunnable, starts the SignalSender and posts the runnable. stop undoes this. Every
 * method that touches started, handler, runnable or currentState is synchronized, so they never
 * interleave.
 */
package com.jalveren.ads.redexgen.core;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class AdLifecycleController implements ConfigListener {

    public final SignalConfig config;
    public final SignalSender listener;

    /**
     * Set at the end of a successful start and cleared at the end of stop, so repeated calls to
     * either do nothing.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    public BoundedWorkerPool handler;
    public SignalTaskRunnable runnable;
    public SignalState currentState;

    public AdLifecycleController(
            final SignalConfig config,
            final SignalSender listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Skipped before any successful start. The runnable is removed from the handler before the
     * background thread is stopped.
     */
    private synchronized void stop() {
        if (this.runnable == null || !this.started.get()) {
            return;
        }

        this.handler.remove(this.runnable);
        BackgroundThreads.getInstance().stopThread();

        this.listener.stop();
        this.started.compareAndSet(true, false);
    }

    /**
     * Returns at once if already running or given null. If the config is disabled or HashUtil
     * rejects the state, nothing is built and started stays false.
     */
    public final synchronized void start(final SignalState initialState) {
        if (this.started.get() || initialState == null) {
            return;
        }

        if (this.config.isEnabled() && HashUtil.isSupported(initialState)) {
            this.handler = new BoundedWorkerPool(BackgroundThreads.getInstance().getHandlerThread().getLooper());
            this.currentState = initialState;
            this.runnable =
                    new SignalTaskRunnable(new SignalSendTask(this, initialState));
            this.listener.start(initialState);
            this.handler.post(this.runnable);
            this.started.compareAndSet(false, true);
        }
    }

    /**
     * A repeat of the current state is ignored. A state change while running goes to start, which
     * returns at once, so only currentState is updated.
     */
    @Override
    public final synchronized void onConfigChanged(
            final SignalState signalConfig) {
        if (this.currentState == signalConfig) {
            return;
        }

        this.currentState = signalConfig;
        if (signalConfig == SignalState.OFF) {
            stop();
        } else {
            start(signalConfig);
        }
    }

    public static SignalConfig getConfig(final AdLifecycleController lifecycleController) {
        return lifecycleController.config;
    }

    public static SignalSender getListener(final AdLifecycleController lifecycleController) {
        return lifecycleController.listener;
    }

    public static SignalTaskRunnable getRunnable(final AdLifecycleController lifecycleController) {
        return lifecycleController.runnable;
    }

    public static BoundedWorkerPool getHandler(final AdLifecycleController lifecycleController) {
        return lifecycleController.handler;
    }
}
