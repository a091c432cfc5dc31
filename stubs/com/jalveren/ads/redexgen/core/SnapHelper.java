// Stand-in for the scrolling list's SnapHelper (repackaged from an outside library): once attached to a
// RecyclerList, a fling scrolls to the subclass's target position and a list at rest moves its snap view
// into place.
package com.jalveren.ads.redexgen.core;

import android.view.View;

/**
 * A fling scrolls to the subclass's target position, and a list at rest scrolls its snap view into
 * place.
 */
public abstract class SnapHelper {
    public RecyclerList recyclerView;

    public final void attachToRecyclerView(RecyclerList recyclerList) {
        this.recyclerView = recyclerList;
        recyclerList.snapHelper = this;
    }

    public abstract int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY);

    public abstract View findSnapView(LayoutManager layoutManager);

    public abstract int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView);

    public SmoothScroller createScroller(LayoutManager layoutManager) {
        if (!(layoutManager instanceof ScrollVectorProvider)) {
            return null;
        }
        return new SnapHelperScroller(this, this.recyclerView.getContext());
    }

    /**
     * Takes any velocity, unlike the library, which returns false below the minimum fling
     * velocity.
     */
    public final boolean onFling(int velocityX, int velocityY) {
        LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        SmoothScroller scroller = createScroller(layoutManager);
        int target = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (scroller == null || target == -1) {
            return false;
        }
        scroller.setTargetPosition(target);
        layoutManager.startSmoothScroll(scroller);
        return true;
    }

    public final void snapToTargetExistingView() {
        LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] distance = calculateDistanceToFinalSnap(layoutManager, snapView);
        if (distance[0] != 0 || distance[1] != 0) {
            this.recyclerView.smoothScrollBy(distance[0], distance[1]);
        }
    }
}
