/*
 * Holds the views a countdown updates, with static getters for them, and turns milliseconds into a
 * minutes and seconds string.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

// The label over a video ad that shows the time left (CountdownUpdater sets it at each position).
public final class CountdownOverlay {
    @Nullable
    public final View adView;
    public final TextView timeLabel;
    public final AdVideoView videoView;

    public CountdownOverlay(@Nullable View adView, TextView timeLabel, AdVideoView videoView) {
        this.adView = adView;
        this.timeLabel = timeLabel;
        this.videoView = videoView;
    }

    @Nullable
    public static View getAdView(CountdownOverlay overlay) {
        return overlay.adView;
    }

    public static TextView getTimeLabel(CountdownOverlay overlay) {
        return overlay.timeLabel;
    }

    /**
     * Returns the same video view as getVideoView.
     */
    public static AdVideoView getVideoInfo(CountdownOverlay overlay) {
        return overlay.videoView;
    }

    public static AdVideoView getVideoView(CountdownOverlay overlay) {
        return overlay.videoView;
    }

    // Whole seconds left, as m:ss.
    public static String formatTime(CountdownOverlay overlay, int millis) {
        // Rounds up to whole seconds and clamps below zero. 61001 ms gives (61001 + 999) / 1000 =
        // 62 seconds, shown as 1:02. 0 ms and -500 ms both give 0:00.
        int seconds = Math.max(0, (millis + 999) / 1000);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
