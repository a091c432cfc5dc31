/*
 * Passes each video size change unchanged to a wrapped VideoSizeListener, so it can stand wherever
 * a VideoSizeListener is expected and delegate.
 */
package com.jalveren.ads.redexgen.core;

public final class VideoSizeForwarder implements VideoSizeListener {
    public final VideoSizeListener listener;
    public final EventMapper eventMapper;

    public VideoSizeForwarder(EventMapper eventMapper, VideoSizeListener listener) {
        this.eventMapper = eventMapper;
        this.listener = listener;
    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Width, height, rotation and pixel aspect ratio reach the wrapped listener without any
        // change.
        this.listener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }
}
