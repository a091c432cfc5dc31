/*
 * Smooth scroller for a generic SnapHelper. When the target view appears, it requests the snap
 * distance and updates the action to cover it over the scrolling time for the longer axis.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class SnapHelperScroller extends SmoothScroller {
    public final SnapHelper snapHelper;

    public SnapHelperScroller(SnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onTargetFound(View targetView, State state, Action action) {
        SnapHelper snapHelper = this.snapHelper;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(
                snapHelper.recyclerView.getLayoutManager(), targetView);
        int dx = distance[0];
        int dy = distance[1];
        // Uses calculateTimeForScrolling with no cap, unlike the capped deceleration time in
        // LinearSnapScroller; for example, offsets of (40, -90) are timed over 90 pixels.
        int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, interpolator);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The speed factor is 100 divided by densityDpi, so 160 dpi gives 0.625.
        return 100.0f / displayMetrics.densityDpi;
    }
}
