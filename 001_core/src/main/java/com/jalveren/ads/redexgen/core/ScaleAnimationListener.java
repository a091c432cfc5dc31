/*
 * Chains animations: when the animation it listens to ends, it starts the stored ScaleAnimation on
 * the stored view; the ending animation argument is not inspected.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ScaleAnimationListener extends AnimationListenerBase {
  public final ScaleAnimation animation;
  public final View view;

  public ScaleAnimationListener(View view, ScaleAnimation animation) {
    this.view = view;
    this.animation = animation;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    this.view.startAnimation(this.animation);
  }
}
