/*
 * When an animator finishes, schedules a PlaybackTrigger built from this listener on the host's
 * view, to run 2000 milliseconds later.
 */
package com.jalveren.ads.redexgen.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndDelayListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    public AnimatorEndDelayListener(final AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        ViewHelper.getView(this.host.view).postDelayed(new PlaybackTrigger(this), 2000);
    }
}
