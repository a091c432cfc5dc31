package com.jalveren.ads.redexgen.core;

import android.os.Handler;
import android.view.animation.Animation;

public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final AdChoicesView2 adChoicesView;

    public ExpandAnimationListener(final AdChoicesView2 adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        return;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        final Handler handler = new Handler();
        final Runnable runnable = new PendingCheckAction(this);
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        return;
    }
}
