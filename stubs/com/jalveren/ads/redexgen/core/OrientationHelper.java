// Stand-in for the scrolling list's OrientationHelper (repackaged from an outside library): a child's start
// and size, and the list's bounds, on one axis.
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class OrientationHelper {
    public final LayoutManager layoutManager;
    public final boolean horizontal;

    private OrientationHelper(LayoutManager layoutManager, boolean horizontal) {
        this.layoutManager = layoutManager;
        this.horizontal = horizontal;
    }

    public static OrientationHelper createHorizontalHelper(LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager, true);
    }

    public static OrientationHelper createVerticalHelper(LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager, false);
    }

    // The child's start on screen: its place in the row less the list's scroll.
    public final int getViewStart(View view) {
        RecyclerList list = this.layoutManager.recyclerList;
        return this.horizontal ? view.getLeft() - list.getScrollX() : view.getTop() - list.getScrollY();
    }

    public final int getViewSize(View view) {
        return this.horizontal ? view.getWidth() : view.getHeight();
    }

    public final int getStartBound() {
        RecyclerList list = this.layoutManager.recyclerList;
        return this.horizontal ? list.getPaddingLeft() : list.getPaddingTop();
    }

    public final int getEndBound() {
        RecyclerList list = this.layoutManager.recyclerList;
        return this.horizontal ? list.getWidth() - list.getPaddingRight() : list.getHeight() - list.getPaddingBottom();
    }

    public final int getTotalSize() {
        return getEndBound() - getStartBound();
    }
}
