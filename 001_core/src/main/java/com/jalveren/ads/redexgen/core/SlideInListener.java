package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// The end of SlideTransition's animated slide out: the view is put hidden at once.
public final class SlideInListener extends AnimatorListenerAdapter {
    public final SlideTransition transition;

    public SlideInListener(SlideTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SlideTransition.releaseAnimatorOf(this.transition);
        SlideTransition.slideOut(this.transition, false);
    }
}
