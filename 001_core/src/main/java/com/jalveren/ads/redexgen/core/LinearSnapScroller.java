/*
 * Smooth scroller used by LinearSnapHelper. Once the target view is laid out, it asks the helper
 * for the remaining snap distance and moves by that amount, using a deceleration time capped at
 * 100.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class LinearSnapScroller extends SmoothScroller {
    public final LinearSnapHelper snapHelper;

    public LinearSnapScroller(LinearSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onTargetFound(View targetView, State state, Action action) {
        LinearSnapHelper snapHelper = this.snapHelper;
        int[] distanceToFinalSnap = snapHelper.calculateDistanceToFinalSnap(
                snapHelper.recyclerView.getLayoutManager(), targetView);
        int distanceX = distanceToFinalSnap[0];
        int distanceY = distanceToFinalSnap[1];
        int absX = Math.abs(distanceX);
        int absY = Math.abs(distanceY);
        // The duration is based on the longer axis; for example, distances of (-30, 120) use 120.
        int distance = Math.max(absX, absY);
        int time = calculateTimeForDeceleration(distance);
        // A zero duration means there is nothing to animate, so the action is left unchanged.
        if (time > 0) {
            action.update(distanceX, distanceY, time, interpolator);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi this returns 0.25; a higher density gives a smaller value.
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // Example: if the base calculation returns 250, this returns 100; results below 100 pass
        // through unchanged.
        return Math.min(100, super.calculateTimeForDeceleration(dx));
    }
}
