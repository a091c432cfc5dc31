package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// The end of SlideTransition's animated slide in: the view is put shown at once.
public final class SlideOutListener extends AnimatorListenerAdapter {
    public final SlideTransition transition;

    public SlideOutListener(SlideTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SlideTransition.releaseAnimatorOf(this.transition);
        SlideTransition.slideIn(this.transition, false);
    }
}
