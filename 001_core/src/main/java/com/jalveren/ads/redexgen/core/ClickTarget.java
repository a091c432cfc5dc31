package com.jalveren.ads.redexgen.core;

// An ad's click, whose tracker ActionClickDispatcher tells.
public final class ClickTarget {
    public final EventTracker owner;

    public ClickTarget(EventTracker owner) {
        this.owner = owner;
    }
}
