/*
 * ViewPager that takes the height of its tallest child: each child is measured with unconstrained
 * height, and the pager is then measured at exactly the largest result, with maxChildHeight acting
 * as a floor.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class MaxHeightLayout extends ViewPager {
    public int maxChildHeight = 0;

    public MaxHeightLayout(Context context) {
        super(context);
    }

    private void setMaxChildHeight(int height) {
        this.maxChildHeight = height;
    }

    public static void setMaxChildHeight(MaxHeightLayout layout, int height) {
        layout.setMaxChildHeight(height);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a floor of 0 with children measuring 120 and 200 gives an exact height of 200;
        // with a floor of 300 the pager stays at 300.
        int maxHeight = this.maxChildHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = v.getMeasuredHeight();
            if (childHeight > maxHeight) {
                maxHeight = childHeight;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }
}
