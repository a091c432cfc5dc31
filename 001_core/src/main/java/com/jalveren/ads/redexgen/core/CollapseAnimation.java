/*
 * Animation that narrows the AdChoices view from startWidth to endWidth, while shrinking its label
 * to the width that lies beyond endWidth, so the label reaches zero when the animation ends.
 */
package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    public final AdChoicesController controller;
    public final int startWidth;
    public final int endWidth;

    public CollapseAnimation(final AdChoicesController controller, final int startWidth, final int endWidth) {
        this.controller = controller;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation t) {
        // Linear width between the two ends, e.g. 98 to 40 at time 0.5 gives 69 px for the view
        // and 69 - 40 = 29 px for the label.
        final int currentWidth = (int) (this.startWidth + (this.endWidth - this.startWidth) * interpolatedTime);
        AdChoicesController.getAdChoicesView(this.controller).getLayoutParams().width = currentWidth;
        AdChoicesController.getAdChoicesView(this.controller).requestLayout();
        AdChoicesController.getLabel(this.controller).getLayoutParams().width = currentWidth - this.endWidth;
        AdChoicesController.getLabel(this.controller).requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
