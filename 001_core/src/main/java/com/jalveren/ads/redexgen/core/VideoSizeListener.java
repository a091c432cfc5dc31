package com.jalveren.ads.redexgen.core;

// Told of a video's size changes.
public interface VideoSizeListener {
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
