/*
 * When the expand animation ends, schedules a PendingCheckAction built from this listener to run
 * 3000 milliseconds later; start and repeat callbacks do nothing.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.view.animation.Animation;

public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final AdChoicesLinkView adChoicesView;

    public ExpandAnimationListener(final AdChoicesLinkView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        return;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The no-argument Handler binds to the looper of the thread calling onAnimationEnd, so the
        // delayed action runs on that same thread.
        final Handler handler = new Handler();
        final Runnable runnable = new PendingCheckAction(this);
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        return;
    }
}
