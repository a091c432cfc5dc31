/*
 * Animation listener that acts only when a collapse ends, marking the ad-choices view as not
 * expanded; start and repeat callbacks do nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;

public final class CollapseAnimationListener implements Animation.AnimationListener {
    public final AdChoicesLinkView adChoicesView;

    public CollapseAnimationListener(final AdChoicesLinkView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        return;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The flag clears only after the animation ends, so a touch during the collapse still
        // finds the view expanded.
        AdChoicesLinkView.setExpanded(this.adChoicesView, false);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        return;
    }
}
