package com.jalveren.ads.redexgen.core;

// An ad's touch, whose tracker ActionTouchDispatcher tells.
public final class ImpressionTarget {
    public final EventTracker owner;

    public ImpressionTarget(EventTracker owner) {
        this.owner = owner;
    }
}
