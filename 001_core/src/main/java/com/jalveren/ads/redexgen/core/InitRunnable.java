package com.jalveren.ads.redexgen.core;

// Run once EventLogger4 is made: sends the events that earlier sessions left in the store.
public final class InitRunnable implements Runnable {
    public final EventLogger4 logger;

    public InitRunnable(EventLogger4 logger) {
        this.logger = logger;
    }

    @Override
    public final void run() {
        EventLogger4.getSender(this.logger).onStart();
    }
}
