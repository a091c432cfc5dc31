/*
 * Sends every touch event it receives to AdSessionTracker.trackTouch, with null as the first
 * argument.
 */
package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;

public final class TouchEventListener implements TouchCallback {

    public final ActivityWindowHook target;

    public TouchEventListener(ActivityWindowHook target)
    {
        this.target = target;
    }

    @Override
    public final void onTouch(MotionEvent event)
    {
        AdSessionTracker.trackTouch(null, event);
    }
}
