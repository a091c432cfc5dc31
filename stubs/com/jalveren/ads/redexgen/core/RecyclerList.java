// Stand-in for the scrolling list (RecyclerView) that the SDK carries repackaged from an outside library that
// no registry serves: it lays its adapter's items out in a row, scrolls them and lets a SnapHelper snap them.
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerList extends HorizontalScrollView {
    // The view and parent calls that differ by API level go through the SDK's shims for the running level, as the
    // list's library makes them (the app runs from API 21).
    public static final ViewCompatBase VIEW_COMPAT = Build.VERSION.SDK_INT >= 26 ? new Api26Compat()
            : Build.VERSION.SDK_INT >= 24 ? new Api24Compat() : new CompatV17Impl();
    public static final ViewParentCompatBase PARENT_COMPAT = new ViewParentCompatV21();

    public final LinearLayout row;
    public LayoutManager layoutManager;
    public Adapter adapter;
    public SnapHelper snapHelper;

    public RecyclerList(Context context) {
        super(context);
        this.row = new LinearLayout(context);
        addView(this.row);
    }

    public final void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerList = this;
    }

    public final LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    // Adds a view for each of the adapter's items.
    public final void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        this.row.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            this.row.addView(adapter.createView(this.row, position));
        }
    }

    // Scrolls by dx over the given time with the interpolator (a SmoothScroller's Action), a step on each
    // animation frame.
    public final void animateScrollBy(final int dx, final int duration, final Interpolator interpolator) {
        final int startX = getScrollX();
        final long start = AnimationUtils.currentAnimationTimeMillis();
        VIEW_COMPAT.postOnAnimation(this, new Runnable() {
            @Override
            public void run() {
                float done = Math.min(1f, (AnimationUtils.currentAnimationTimeMillis() - start) / (float) duration);
                scrollTo(startX + Math.round(dx * interpolator.getInterpolation(done)), getScrollY());
                if (done < 1f) {
                    VIEW_COMPAT.postOnAnimation(RecyclerList.this, this);
                }
            }
        });
    }

    // A fling is offered first to the nearest parent that takes nested scrolls on the list's axis. Unless that
    // parent takes it all, the parent hears that the list takes it, and it goes to the snap helper's target
    // (without one the list scrolls freely).
    @Override
    public void fling(int velocityX) {
        View child = this;
        ViewParent parent = getParent();
        while (parent != null && !PARENT_COMPAT.onStartNestedScroll(parent, child, this, SCROLL_AXIS_HORIZONTAL)) {
            child = parent instanceof View ? (View) parent : child;
            parent = parent.getParent();
        }
        if (parent != null) {
            PARENT_COMPAT.onNestedScrollAccepted(parent, child, this, SCROLL_AXIS_HORIZONTAL);
        }
        if (parent == null || !PARENT_COMPAT.onNestedPreFling(parent, this, velocityX, 0)) {
            if (parent != null) {
                PARENT_COMPAT.onNestedFling(parent, this, velocityX, 0, true);
            }
            if (this.snapHelper == null || !this.snapHelper.onFling(velocityX, 0)) {
                super.fling(velocityX);
            }
        }
        if (parent != null) {
            PARENT_COMPAT.stopNestedScroll(parent, this);
        }
    }

    // When the finger lifts without a fling, the nearest item is moved into its snapped place.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (this.snapHelper != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            this.snapHelper.snapToTargetExistingView();
        }
        return handled;
    }
}
