package com.jalveren.ads.redexgen.core;

// A player's timeline (the periods it plays).
public abstract class Timeline {
    public abstract int getPeriodCount();
}
