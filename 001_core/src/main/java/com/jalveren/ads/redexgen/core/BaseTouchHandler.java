package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

// Tracks a view's viewability against its thresholds: the view is viewable once at least minVisibleRatio of it
// has shown for minDuration ms (checked every checkInterval ms), and the subclass hears each change of that
// state; without repeat, tracking ends at the first change.
public abstract class BaseTouchHandler implements Runnable {
    public final double minVisibleRatio;
    public final double minDuration;
    public final double checkInterval;
    public final boolean repeat;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ViewabilityChecker checker = new ViewabilityChecker();
    public View view;
    public long visibleSince;
    public boolean viewable;

    public BaseTouchHandler(double minVisibleRatio, double minDuration, double checkInterval, boolean repeat) {
        this.minVisibleRatio = minVisibleRatio;
        this.minDuration = minDuration;
        this.checkInterval = checkInterval;
        this.repeat = repeat;
        this.checker.minVisiblePercent = (int) Math.ceil(minVisibleRatio * 100);
    }

    public final void track(View view) {
        this.view = view;
        this.handler.post(this);
    }

    public final void stop() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        long now = SystemClock.uptimeMillis();
        this.visibleSince = this.checker.viewableSince(this.view, this.visibleSince, now);
        boolean viewable = this.visibleSince != 0 && now - this.visibleSince >= this.minDuration;
        if (viewable != this.viewable) {
            this.viewable = viewable;
            onStateChanged(!viewable, viewable, null);
            if (!this.repeat) {
                return;
            }
        }
        this.handler.postDelayed(this, (long) this.checkInterval);
    }

    // wasViewable and viewable: the state before and after the change; no touch is tracked here (null).
    public abstract void onStateChanged(boolean wasViewable, boolean viewable, MotionEventInfo motionEventInfo);
}
