/*
 * Marks the controller as not expanded once its collapse animation ends, so its next press expands
 * it again instead of counting as a click. Animation start and repeat do nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;

public final class AdChoicesControllerCollapseListener implements Animation.AnimationListener {
    public final AdChoicesController controller;

    public AdChoicesControllerCollapseListener(final AdChoicesController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(final Animation a) {
        AdChoicesController.setExpanded(this.controller, false);
    }

    @Override
    public final void onAnimationStart(final Animation a) {
    }

    @Override
    public final void onAnimationRepeat(final Animation a) {
    }
}
