/*
 * Tracks one fixed event through an EventTracker, with no extra params, each time the watched view
 * is attached to a window; detaching does nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class AttachTrackingListener implements View.OnAttachStateChangeListener {
    public final PlayerEvent trigger;
    public final EventTracker tracker;

    public AttachTrackingListener(EventTracker tracker, PlayerEvent trigger) {
        this.tracker = tracker;
        this.trigger = trigger;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Passing null lets trackWithId create its own params map.
        tracker.track(trigger, null);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
