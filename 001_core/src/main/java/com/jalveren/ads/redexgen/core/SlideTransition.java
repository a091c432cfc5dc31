/*
 * Moves a view vertically between a shown and a hidden translationY with an int ValueAnimator
 * whose updates go to a SlideUpdateListener. State starts HIDDEN. Animated calls set SHOWING or
 * HIDING and attach a listener object given this transition, while immediate calls jump to the end
 * offset and final state. Static wrappers expose the private steps and fields to those listener
 * classes. A hardware layer is enabled before any slide in and disabled after an immediate slide
 * out.
 */
package com.jalveren.ads.redexgen.core;

import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;

public final class SlideTransition implements Transition {
    public final View view;
    /**
     * Both offsets are passed to View.setTranslationY, so they are in pixels.
     */
    public final int hiddenTranslationY;
    public final int durationMs;
    public final int shownTranslationY;
    public AnimationState state;
    @Nullable
    public ValueAnimator animator;

    public SlideTransition(View view, int durationMs, int hiddenTranslationY, int shownTranslationY) {
        this.state = AnimationState.HIDDEN;
        this.view = view;
        this.durationMs = durationMs;
        this.hiddenTranslationY = hiddenTranslationY;
        this.shownTranslationY = shownTranslationY;
    }

    private ValueAnimator createAnimator(View view, int startTranslationY, int endTranslationY) {
        // Interpolates ints from start to end over durationMs; with 0 to 200, each update delivers
        // an int in that range to the SlideUpdateListener holding this transition and the view.
        ValueAnimator animator = ValueAnimator.ofInt(startTranslationY, endTranslationY);
        animator.setDuration(this.durationMs);
        animator.addUpdateListener(new SlideUpdateListener(this, view));
        return animator;
    }

    public static ValueAnimator setAnimator(SlideTransition slide, ValueAnimator animator) {
        slide.animator = animator;
        return animator;
    }

    public static View getView(SlideTransition slide) {
        return slide.view;
    }

    public static AnimationState setState(SlideTransition slide, AnimationState state) {
        slide.state = state;
        return state;
    }

    /**
     * Removes the animator's lifecycle listeners, but not its update listeners, which are a
     * separate list, and then drops the reference.
     */
    private void releaseAnimator() {
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator = null;
        }
    }

    public static void releaseAnimatorOf(SlideTransition slide) {
        slide.releaseAnimator();
    }

    public static void slideOut(SlideTransition slide, boolean animate) {
        slide.animateSlideOut(animate);
    }

    public static void slideIn(SlideTransition slide, boolean animate) {
        slide.animateSlideIn(animate);
    }

    private void animateSlideOut(boolean animate) {
        if (animate) {
            this.state = AnimationState.HIDING;
            // Always starts from shownTranslationY, wherever the view currently sits.
            this.animator = createAnimator(this.view, this.shownTranslationY, this.hiddenTranslationY);
            this.animator.addListener(new SlideInListener(this));
            this.animator.start();
            return;
        }
        this.view.setTranslationY(this.hiddenTranslationY);
        ViewUtils.disableHardwareLayer(this.view);
        this.state = AnimationState.HIDDEN;
    }

    private void animateSlideIn(boolean animate) {
        // The layer is enabled on both paths, before any movement.
        ViewUtils.enableHardwareLayer(this.view);
        if (animate) {
            this.state = AnimationState.SHOWING;
            this.animator = createAnimator(this.view, this.hiddenTranslationY, this.shownTranslationY);
            this.animator.addListener(new SlideOutListener(this));
            this.animator.start();
            return;
        }
        this.view.setTranslationY(this.shownTranslationY);
        this.state = AnimationState.SHOWN;
    }

    @Override
    public final void transition(boolean animate, boolean transitionOut) {
        if (transitionOut) {
            animateSlideOut(animate);
        } else {
            animateSlideIn(animate);
        }
    }

    @Override
    public final AnimationState getState() {
        return this.state;
    }

    @Override
    public final void cancel() {
        // Cancels but keeps the reference; releaseAnimator is the step that detaches listeners and
        // clears the field.
        if (this.animator != null) {
            this.animator.cancel();
        }
    }
}
