/*
 * Shows or hides a view by moving its alpha between 0 and 1, and tracks progress in an
 * AnimationState that starts HIDDEN. transition picks fadeOut or fadeIn. With animation the state
 * is left at HIDING or SHOWING, and the FadeOutListener or FadeInListener given this object
 * receives the animator's callbacks. Those listeners reach this object's fields through the static
 * accessors. Without animation the alpha and the final state are set at once.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FadeTransition implements Transition {
    public final int durationMs;
    public final View view;
    @Nullable
    public ViewPropertyAnimator animator;
    /**
     * Fixed at construction; when true, fadeIn enables a hardware layer, whatever the per-call
     * animate argument is.
     */
    public final boolean animated;
    public AnimationState state = AnimationState.HIDDEN;

    public FadeTransition(View view, int durationMs, boolean animated) {
        this.durationMs = durationMs;
        this.view = view;
        this.animated = animated;
    }

    /**
     * These static accessors let the listener classes read and write this transition's fields.
     */
    public static View getView(FadeTransition transition) {
        return transition.view;
    }

    public static ViewPropertyAnimator getAnimator(FadeTransition transition) {
        return transition.animator;
    }

    public static ViewPropertyAnimator setAnimator(FadeTransition transition, ViewPropertyAnimator animator) {
        transition.animator = animator;
        return animator;
    }

    public static AnimationState setState(FadeTransition transition, AnimationState state) {
        transition.state = state;
        return state;
    }

    public static boolean isAnimated(FadeTransition transition) {
        return transition.animated;
    }

    private void fadeOut(boolean animate) {
        this.state = AnimationState.HIDING;
        if (animate) {
            // The animator is stored so cancel can stop it later.
            this.animator = this.view.animate().alpha(0.0f).setDuration(this.durationMs).setListener(new FadeOutListener(this));
        } else {
            this.view.setAlpha(0.0f);
            this.state = AnimationState.HIDDEN;
        }
    }

    private void fadeIn(boolean animate) {
        this.state = AnimationState.SHOWING;
        // Checks the constructor flag, not the animate argument.
        if (this.animated) {
            ViewUtils.enableHardwareLayer(this.view);
        }
        float endAlpha = 1.0f;
        if (animate) {
            this.animator = this.view.animate().alpha(endAlpha).setDuration(this.durationMs).setListener(new FadeInListener(this));
        } else {
            this.view.setAlpha(endAlpha);
            this.state = AnimationState.SHOWN;
        }
    }

    @Override
    public final void transition(boolean animate, boolean transitionOut) {
        if (transitionOut) {
            fadeOut(animate);
        } else {
            fadeIn(animate);
        }
    }

    @Override
    public final AnimationState getState() {
        return this.state;
    }

    @Override
    public final void cancel() {
        // Clears any view animation and cancels the stored property animator if there is one; the
        // field is not reset to null here.
        this.view.clearAnimation();
        if (this.animator != null) {
            this.animator.cancel();
        }
    }
}
