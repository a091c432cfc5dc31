package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that widens the AdChoices view from startWidth to endWidth, giving its label the width
 * gained so far, so the label reaches the full measured text width at the end.
 */
public final class ExpandAnimation extends Animation {
    public final AdChoicesController controller;
    public final int startWidth;
    public final int endWidth;

    public ExpandAnimation(final AdChoicesController controller, final int startWidth, final int endWidth) {
        this.controller = controller;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation t) {
        // Linear width between the two ends, e.g. 40 to 98 at time 0.5 gives 69 px for the view
        // and 69 - 40 = 29 px for the label.
        final int currentWidth = (int) (this.startWidth + (this.endWidth - this.startWidth) * interpolatedTime);
        AdChoicesController.getAdChoicesView(this.controller).getLayoutParams().width = currentWidth;
        AdChoicesController.getAdChoicesView(this.controller).requestLayout();
        AdChoicesController.getLabel(this.controller).getLayoutParams().width = currentWidth - this.startWidth;
        AdChoicesController.getLabel(this.controller).requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
