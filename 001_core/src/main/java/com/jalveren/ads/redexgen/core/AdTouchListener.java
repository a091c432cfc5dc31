package com.jalveren.ads.redexgen.core;

import android.view.MotionEvent;
import android.view.View;

public final class AdTouchListener implements View.OnTouchListener {
    public final AdViewController owner;

    public AdTouchListener(AdViewController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        AdViewController.getTouchTracker(this.owner).trackTouch(new TouchEventData(view, motionEvent));
        return false;
    }
}
