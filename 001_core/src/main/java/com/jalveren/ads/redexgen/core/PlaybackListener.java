package com.jalveren.ads.redexgen.core;

// Hears whether a media view's video can play (its poster shows and its player is ready).
public interface PlaybackListener {
    void onPlaybackChanged(boolean canPlay);
}
