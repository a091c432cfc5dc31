/*
 * Listens to an AdChoicesController's expand animation. Only the end of the animation acts: it
 * schedules a CollapseRunnable, built from this listener, three seconds later, so the control
 * shrinks back on its own. Start and repeat do nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.view.animation.Animation;

public final class AdChoicesControllerExpandListener implements Animation.AnimationListener {
    public final AdChoicesController controller;

    public AdChoicesControllerExpandListener(final AdChoicesController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // After expanding, a CollapseRunnable is posted 3000 ms later on the current thread's
        // looper.
        new Handler().postDelayed(new CollapseRunnable(this), 3000L);
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
}
