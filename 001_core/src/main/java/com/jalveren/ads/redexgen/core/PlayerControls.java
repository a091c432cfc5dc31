package com.jalveren.ads.redexgen.core;

/**
 * Playback commands, including replay, skip, close and mute switching.
 */
public interface PlayerControls {
    void close();

    void mute();

    void onPause();

    void replay();

    void skip();

    void start();

    void stop();

    void unmute();
}
