/*
 * Declares only abstract methods and keeps no state; each call names the parent explicitly, so one
 * instance serves any number of parents.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.view.ViewParent;

/**
 * The nested-scroll calls to a ViewParent that differ by API level; ViewParentCompatV21
 * implements them.
 */
public abstract class ViewParentCompatBase {
    /**
     * consumed is an out-parameter: under the nested-scroll contract the parent writes the dx and
     * dy it used into consumed[0] and consumed[1].
     */
    public abstract void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed);

    public abstract void stopNestedScroll(ViewParent parent, View target);

    public abstract void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes);

    public abstract void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed);

    public abstract boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY,
            boolean consumed);

    /**
     * Under the nested-scroll contract, a true result is what leads to onNestedScrollAccepted and
     * the later scroll and fling calls for that gesture.
     */
    public abstract boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes);

    public abstract boolean onNestedPreFling(ViewParent parent, View target, float velocityX, float velocityY);
}
