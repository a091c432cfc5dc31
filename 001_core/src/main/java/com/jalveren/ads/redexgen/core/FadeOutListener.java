package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// The end of FadeTransition's fade out: the view is hidden and leaves the hardware layer that the fade in set.
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final FadeTransition transition;

    public FadeOutListener(FadeTransition transition) {
        this.transition = transition;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (FadeTransition.isAnimated(this.transition)) {
            ViewUtils.disableHardwareLayer(FadeTransition.getView(this.transition));
        }
        FadeTransition.setAnimator(this.transition, null);
        FadeTransition.setState(this.transition, AnimationState.HIDDEN);
    }
}
