/*
 * Switches a TextView's text color between an unselected and a selected color, reusing
 * AnimationState: selected counts as shown, unselected as hidden. transition picks the direction.
 * applyColor then either sets the color at once or runs an ObjectAnimator with ArgbEvaluator, so
 * the color blends through intermediate ARGB values. A ColorTransitionListener built with this
 * object and both colors receives the animator's callbacks. Static wrappers expose fields and
 * applyColor to that listener.
 */
package com.jalveren.ads.redexgen.core;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public final class TextColorTransition implements Transition {
    public final int durationMs;
    /**
     * Must be a TextView, because it is cast whenever a color is applied; any other View type
     * throws ClassCastException.
     */
    public final View view;
    public final int unselectedColor;
    public final int selectedColor;
    public AnimationState state = AnimationState.HIDDEN;
    @Nullable
    public ValueAnimator animator;
    public static byte[] lookupBytes;

    public TextColorTransition(View view, int durationMs, int unselectedColor, int selectedColor) {
        this.durationMs = durationMs;
        this.view = view;
        this.unselectedColor = unselectedColor;
        this.selectedColor = selectedColor;
    }

    public static int getUnselectedColor(TextColorTransition transition) {
        return transition.unselectedColor;
    }

    public static ValueAnimator getAnimator(TextColorTransition transition) {
        return transition.animator;
    }

    public static ValueAnimator setAnimator(TextColorTransition transition, ValueAnimator animator) {
        transition.animator = animator;
        return animator;
    }

    public static AnimationState setState(TextColorTransition transition, AnimationState state) {
        transition.state = state;
        return state;
    }

    private void animateColor(int fromColor, int toColor) {
        // State depends on the starting color: leaving unselectedColor gives SHOWING, anything
        // else HIDING. If both colors are equal, hiding also reports SHOWING.
        this.state = fromColor == this.unselectedColor ? AnimationState.SHOWING : AnimationState.HIDING;
        // The property name comes from decode, and ObjectAnimator finds the matching setter on the
        // TextView by reflection.
        this.animator = ObjectAnimator.ofInt((TextView) this.view, decode(0, 9, 124), fromColor, toColor);
        // ArgbEvaluator blends each channel on its own. Without it the packed ints would be
        // interpolated as plain numbers, which gives unrelated colors midway.
        this.animator.setEvaluator(new ArgbEvaluator());
        this.animator.setDuration(this.durationMs);
        this.animator.addListener(new ColorTransitionListener(this, fromColor, toColor));
        this.animator.start();
    }

    private void applyColor(int fromColor, int toColor, boolean animate) {
        if (animate) {
            animateColor(fromColor, toColor);
            return;
        }
        ((TextView) this.view).setTextColor(toColor);
        // The immediate path picks the state from the target color, so equal colors always end as
        // SHOWN.
        this.state = (toColor == this.selectedColor ? AnimationState.SHOWN : AnimationState.HIDDEN);
    }

    public static void applyColorOf(TextColorTransition transition, int fromColor, int toColor, boolean animate) {
        transition.applyColor(fromColor, toColor, animate);
    }

    @Override
    public final void transition(boolean animate, boolean isHiding) {
        int fromColor;
        int toColor;
        // Hiding runs from selected to unselected, and showing runs the other way.
        if (isHiding) {
            fromColor = this.selectedColor;
        } else {
            fromColor = this.unselectedColor;
        }
        if (isHiding) {
            toColor = this.unselectedColor;
        } else {
            toColor = this.selectedColor;
        }
        applyColor(fromColor, toColor, animate);
    }

    @Override
    public final AnimationState getState() {
        return this.state;
    }

    @Override
    public final void cancel() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    /**
     * Copies len bytes of lookupBytes from start, XORs each with xorKey and then with 2, and
     * builds a String in the default charset.
     */
    public static String decode(int start, int len, int xorKey) {
        byte[] bytes = Arrays.copyOfRange(lookupBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ xorKey ^ 2);
        }
        return new String(bytes);
    }

    static {
        // Runs at class load, so decode has data before any animation is built.
        initLookupBytes();
    }

    public static void initLookupBytes() {
        lookupBytes = new byte[]{10, 27, 6, 10, 61, 17, 18, 17, 12};
    }
}
