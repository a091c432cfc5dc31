// Stand-in for the scrolling list's layout manager (RecyclerView.LayoutManager, repackaged from an outside
// library): what a SnapHelper reads of a RecyclerList's laid-out children, and its smooth scrolls.
package com.jalveren.ads.redexgen.core;

import android.view.View;

public abstract class LayoutManager {
    public RecyclerList recyclerList;

    public abstract boolean canScrollHorizontally();

    public abstract boolean canScrollVertically();

    public final boolean getClipToPadding() {
        return this.recyclerList.getClipToPadding();
    }

    public final int getChildCount() {
        return this.recyclerList.row.getChildCount();
    }

    public final View getChildAt(int index) {
        return this.recyclerList.row.getChildAt(index);
    }

    public final int getItemCount() {
        return this.recyclerList.adapter == null ? 0 : this.recyclerList.adapter.getItemCount();
    }

    // Every item has a view here, so a child's position is its index in the row.
    public final int getPosition(View view) {
        return this.recyclerList.row.indexOfChild(view);
    }

    // Runs the scroller on the target's view, if the position has one.
    public final void startSmoothScroll(SmoothScroller scroller) {
        View target = getChildAt(scroller.targetPosition);
        if (target == null) {
            return;
        }
        Action action = new Action();
        scroller.onTargetFound(target, new State(), action);
        if (action.duration > 0) {
            this.recyclerList.animateScrollBy(action.dx, action.duration, action.interpolator);
        }
    }
}
