// Stand-in for the scrolling list's linear layout manager (LinearLayoutManager, repackaged from an outside
// library): the items in one row, scrolled along it, in order or reversed.
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.graphics.PointF;
import android.widget.LinearLayout;

public final class HorizontalLayoutManager extends LayoutManager implements ScrollVectorProvider {
    public final int orientation;
    public final boolean reverseLayout;

    public HorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return this.orientation == LinearLayout.HORIZONTAL;
    }

    @Override
    public final boolean canScrollVertically() {
        return this.orientation == LinearLayout.VERTICAL;
    }

    // The direction towards the target's position from the first child: +1 ahead, -1 behind (flipped when
    // reversed), on the list's axis.
    @Override
    public final PointF getScrollVector(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int direction = targetPosition < getPosition(getChildAt(0)) != this.reverseLayout ? -1 : 1;
        return canScrollHorizontally() ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
