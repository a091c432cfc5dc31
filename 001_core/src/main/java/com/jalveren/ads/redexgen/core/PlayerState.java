package com.jalveren.ads.redexgen.core;

// Where a media view's video player stands.
public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    STARTED,
    PAUSED,
    PLAYBACK_COMPLETED,
    FINISHED,
    ERROR;

    // The rewarded video's countdown calls a started player playing.
    public static final PlayerState PLAYING = STARTED;
}
