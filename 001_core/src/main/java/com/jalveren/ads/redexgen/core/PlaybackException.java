package com.jalveren.ads.redexgen.core;

// A player's failure to play.
public final class PlaybackException extends Exception {
    public PlaybackException(String message) {
        super(message);
    }
}
