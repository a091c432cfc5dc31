/*
 * Forwards each touch on a view to the owning player's event bus as a TouchEventData, without
 * consuming it.
 */
package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
    public final AdPlayer owner;

    public AdTouchListener(AdPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        this.owner.getEventBus().post(new TouchEventData(view, motionEvent));
        // Returning false lets the view's own touch handling still run.
        return false;
    }
}
