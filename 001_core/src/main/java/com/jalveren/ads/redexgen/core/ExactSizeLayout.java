/*
 * An AdPlayer whose measurement copies one exact measure spec onto the other axis before the
 * normal AdPlayer measurement runs.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

public final class ExactSizeLayout
extends AdPlayer {
    public ExactSizeLayout(AdContext context) {
        super(context);
    }

    // Makes the view square, taking the size from the first exactly specified dimension.
    @Override
    public final void onMeasure(int specWidth, int specHeight) {
        int targetWidth = specWidth;
        int targetHeight = specHeight;
        // 0x40000000 is MeasureSpec.EXACTLY. Width wins when both specs are exact, and when
        // neither is exact both specs pass through unchanged.
        if (View.MeasureSpec.getMode(specWidth) == 0x40000000) {
            targetHeight = specWidth;
        } else if (View.MeasureSpec.getMode(specHeight) == 0x40000000) {
            targetWidth = specHeight;
        }
        super.onMeasure(targetWidth, targetHeight);
    }
}
