/*
 * Cleans up when an animation ends: it clears the first view's end-card-shown flag, detaches the
 * second view from its parent, then queues a DelayedAnimationRunnable that receives this listener,
 * so it can reach all three fields.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final AdViewBase first;
    public final AdViewBase second;
    public final AdHost callback;

    public AnimationEndListener(AdViewBase first, AdViewBase second, AdHost adHost) {
        this.first = first;
        this.second = second;
        this.callback = adHost;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AdViewBase.updateEndCardShown(this.first, false);
        ViewUtils.removeFromParent(this.second);
        // new Handler() binds to the calling thread's Looper, so the follow-up step runs 200 ms
        // later on the thread that delivered this callback.
        new Handler().postDelayed(new DelayedAnimationRunnable(this), 200L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
