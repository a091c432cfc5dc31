/*
 * When its animator ends, it clears the transition's stored animator and sets the state to SHOWN
 * through FadeTransition's static setters; unlike FadeOutListener, it leaves the hardware layer
 * on.
 */
package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// The end of FadeTransition's fade in: the view is shown.
public final class FadeInListener extends AnimatorListenerAdapter {
    public final FadeTransition transition;

    public FadeInListener(FadeTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FadeTransition.setAnimator(this.transition, null);
        FadeTransition.setState(this.transition, AnimationState.SHOWN);
    }
}
