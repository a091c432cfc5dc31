// Stand-in for the scrolling list (RecyclerView) that the SDK carries repackaged from an outside library that
// no registry serves: it lays its adapter's items out in a row, scrolls them and lets a SnapHelper snap them.
package com.jalveren.ads.redexgen.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerList extends HorizontalScrollView {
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

    // Scrolls by dx over the given time with the interpolator (a SmoothScroller's Action).
    public final void animateScrollBy(int dx, int duration, android.view.animation.Interpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX() + dx);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    // A fling goes to the snap helper's target; without one the list scrolls freely.
    @Override
    public void fling(int velocityX) {
        if (this.snapHelper == null || !this.snapHelper.onFling(velocityX, 0)) {
            super.fling(velocityX);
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
