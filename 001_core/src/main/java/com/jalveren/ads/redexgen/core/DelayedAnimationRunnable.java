package com.jalveren.ads.redexgen.core;

// Runs once an AdViewBase's fade out has ended: its Activity closes.
public final class DelayedAnimationRunnable implements Runnable {
    public final AnimationEndListener listener;

    public DelayedAnimationRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.callback.finish(0);
    }
}
