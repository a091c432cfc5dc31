package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// The end of TextColorTransition's animation: the target color is set at once, which settles the state.
public final class ColorTransitionListener extends AnimatorListenerAdapter {
    public final TextColorTransition transition;
    public final int fromColor;
    public final int toColor;

    public ColorTransitionListener(TextColorTransition transition, int fromColor, int toColor) {
        this.transition = transition;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TextColorTransition.setAnimator(this.transition, null);
        TextColorTransition.applyColorOf(this.transition, this.fromColor, this.toColor, false);
    }
}
