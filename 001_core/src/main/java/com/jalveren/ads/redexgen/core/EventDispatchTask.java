/*
 * Runnable that delivers one event type, with its position and duration, to the listener it gets
 * from a PlayerEventDispatcher. Because it is a Runnable, the delivery can be posted to run on
 * another thread.
 */
package com.jalveren.ads.redexgen.core;

public final class EventDispatchTask implements Runnable {
    public final PlayerEventDispatcher dispatcher;
    public final int eventType;
    public final long durationMs;
    public final long positionMs;

    public EventDispatchTask(PlayerEventDispatcher dispatcher, int eventType, long positionMs, long durationMs) {
        this.dispatcher = dispatcher;
        this.eventType = eventType;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Does nothing when CrashReporter reports this task as disabled.
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            PlayerEventDispatcher.getListener(this.dispatcher).onEvent(this.eventType, this.positionMs, this.durationMs);
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }
}
