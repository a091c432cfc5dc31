// Stand-in for the scrolling list's SmoothScroller (a LinearSmoothScroller, repackaged from an outside
// library): scrolls to a target position at a speed per pixel, decelerating.
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class SmoothScroller {
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public final float speedPerPixel;
    public int targetPosition = -1;

    public SmoothScroller(Context context) {
        this.speedPerPixel = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
    }

    public final void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    public abstract void onTargetFound(View targetView, State state, Action action);

    // Milliseconds per pixel.
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    public int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * this.speedPerPixel);
    }

    // A decelerating scroll covers the distance in about three times the linear time.
    public int calculateTimeForDeceleration(int dx) {
        return (int) Math.ceil(calculateTimeForScrolling(dx) / 0.3356);
    }
}
