package com.jalveren.ads.redexgen.core;

// Told when a video is asked to play.
public interface PlayCallback {
    void onPlay();
}
