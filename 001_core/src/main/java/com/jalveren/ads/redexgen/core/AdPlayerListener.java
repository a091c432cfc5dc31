package com.jalveren.ads.redexgen.core;

// Hears what a media view's video player does, and what the full-screen video reports back to it.
public interface AdPlayerListener {
    default void onPlay() {
    }

    default void onPause() {
    }

    default void onComplete() {
    }

    default void onClose() {
    }

    default void onVolumeChange() {
    }

    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }

    default void onFullscreenBackground() {
    }

    default void onFullscreenForeground() {
    }

    default void onPlaybackError() {
    }

    default void onPlaybackEnded() {
    }

    default void onVideoPlay() {
    }

    default void onVideoResume() {
    }

    default void onVideoRestart() {
    }

    default void onVideoClose() {
    }

    default void onVideoComplete() {
    }
}
