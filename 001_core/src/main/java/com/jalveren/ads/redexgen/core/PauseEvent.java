package com.jalveren.ads.redexgen.core;

// The player paused, at this position in milliseconds.
public final class PauseEvent extends BusEvent {
    public final int time;

    public PauseEvent(int time) {
        this.time = time;
    }

    public final int getTime() {
        return this.time;
    }
}
