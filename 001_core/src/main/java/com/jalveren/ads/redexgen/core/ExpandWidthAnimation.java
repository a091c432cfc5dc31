/*
 * Animates the container's width from startWidth to endWidth on each frame through its layout
 * params. The label takes whatever width has been gained beyond startWidth.
 */
package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandWidthAnimation extends Animation {
    public final int startWidth;
    public final int endWidth;
    public final AdChoicesLinkView container;

    public ExpandWidthAnimation(final AdChoicesLinkView container,
            final int startWidth,
            final int endWidth) {
        this.container = container;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
    }

    @Override
    public void applyTransformation(final float interpolatedTime,
            final Transformation transformation) {
        // This is the same linear formula. For example, from 100 to 300 at time 0.25 it gives 100
        // + 200 * 0.25 = 150.
        final int newWidth = (int) (this.startWidth
                + (((this.endWidth - this.startWidth) * interpolatedTime)));
        this.container.getLayoutParams().width = newWidth;
        this.container.requestLayout();
        // In that example the label is 50 wide, and it grows from 0 to 200 as the container
        // reaches its full width.
        AdChoicesLinkView.getLabel(this.container).getLayoutParams().width =
                newWidth - this.startWidth;
        AdChoicesLinkView.getLabel(this.container).requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
