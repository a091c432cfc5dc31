package com.jalveren.ads.redexgen.core;

// Tracks touches on a view against its thresholds and tells the subclass when the tracked state changes.
public abstract class BaseTouchHandler {
    public final double minVisibleRatio;
    public final double minTouchRatio;
    public final double minDuration;
    public final boolean repeat;

    public BaseTouchHandler(double minVisibleRatio, double minTouchRatio, double minDuration, boolean repeat) {
        this.minVisibleRatio = minVisibleRatio;
        this.minTouchRatio = minTouchRatio;
        this.minDuration = minDuration;
        this.repeat = repeat;
    }

    public abstract void onStateChanged(boolean clicked, boolean changed, MotionEventInfo motionEventInfo);
}
