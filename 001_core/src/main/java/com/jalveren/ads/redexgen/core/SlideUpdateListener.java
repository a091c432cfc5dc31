package com.jalveren.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.view.View;

// Each step of SlideTransition's animator moves the view to the animated translation.
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideTransition transition;
    public final View view;

    public SlideUpdateListener(SlideTransition transition, View view) {
        this.transition = transition;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.setTranslationY((Integer) animator.getAnimatedValue());
    }
}
