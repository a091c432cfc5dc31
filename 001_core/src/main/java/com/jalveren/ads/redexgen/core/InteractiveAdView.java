/*
 * An ad view that exposes its root view and interaction views, and can unregister.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

import java.util.ArrayList;

public interface InteractiveAdView {
  View getView();

  ArrayList<View> getViewsForInteraction();

  void unregisterView();
}
