/*
 * Keeps the context, SignalMap and SignalMetrics it is given, and appends each event passed to
 * addMotionEvent to one list, oldest first.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a copy of each touch event that reaches the capture, in order.
 */
public final class TapDetector {
    public final Context context;
    public final SignalMap signalMap;
    public final SignalMetrics metrics;
    public final List<MotionEvent> events = new ArrayList<>();

    public TapDetector(Context context, SignalMap signalMap, SignalMetrics metrics) {
        this.context = context;
        this.signalMap = signalMap;
        this.metrics = metrics;
    }

    /**
     * Synchronized, so callers on several threads append one at a time. obtain copies the event
     * because Android recycles the one it dispatched.
     */
    public final synchronized void addMotionEvent(MotionEvent event) {
        this.events.add(MotionEvent.obtain(event));
    }
}
