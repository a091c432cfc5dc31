package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;

// An Animation.AnimationListener whose callbacks do nothing unless a subclass overrides them.
public abstract class AnimationListenerBase implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
