/*
 * A read-only view of a video player's state: whether it is prepared and playing, its position,
 * visible rect, initial buffer time, measured size, start reason, volume and a view that may be
 * null.
 */
package com.jalveren.ads.redexgen.core;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.View;

public interface VideoPlayer {
  boolean isPrepared();

  boolean isPlaying();

  int getCurrentPositionInMillis();

  boolean getGlobalVisibleRect(Rect rect);

  long getInitialBufferTime();

  int getMeasuredHeight();

  int getMeasuredWidth();

  VideoStartReason getVideoStartReason();

  float getVolume();

  @Nullable
  View getView();
}
