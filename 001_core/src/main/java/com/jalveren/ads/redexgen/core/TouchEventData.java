/*
 * Bus event pairing a MotionEvent with the View it happened on, both kept in final fields as
 * given.
 */
package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventData extends BusEvent {
    public final MotionEvent event;
    public final View view;

    public TouchEventData(View view, MotionEvent motionEvent) {
        this.view = view;
        this.event = motionEvent;
    }

    public final MotionEvent getEvent() {
        return this.event;
    }
}
