package com.jalveren.ads.redexgen.core;

// The player's position, in milliseconds, as it plays.
public final class LabelEvent extends BusEvent {
    public final int position;

    public LabelEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
