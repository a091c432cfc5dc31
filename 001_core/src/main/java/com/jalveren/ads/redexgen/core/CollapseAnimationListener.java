package com.jalveren.ads.redexgen.core;

import android.view.animation.Animation;

public final class CollapseAnimationListener implements Animation.AnimationListener {
    public final AdChoicesView2 adChoicesView;

    public CollapseAnimationListener(final AdChoicesView2 adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        return;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        AdChoicesView2.setExpanded(this.adChoicesView, false);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        return;
    }
}
