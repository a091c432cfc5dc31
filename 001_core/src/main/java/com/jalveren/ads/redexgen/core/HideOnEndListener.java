/*
 * Sets the owner's target view to GONE once an animator ends, so the view takes no layout space
 * after the animation finishes.
 */
package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final ViewHelper owner;

    public HideOnEndListener(final ViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        ViewHelper.getTarget(this.owner).setVisibility(View.GONE);
    }
}
