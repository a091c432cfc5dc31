// Stand-in for a smooth scroll's Action (RecyclerView.SmoothScroller.Action, repackaged from an outside
// library): the distance, time and interpolator that a SmoothScroller sets for its scroll.
package com.jalveren.ads.redexgen.core;

import android.view.animation.Interpolator;

public final class Action {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;

    public final void update(int dx, int dy, int duration, Interpolator interpolator) {
        this.dx = dx;
        this.dy = dy;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
