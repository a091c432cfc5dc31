package com.jalveren.ads.redexgen.core;

// The session's player controls; a control does nothing unless the session acts on it (NoOpEventListener is
// the controls when the SDK runs without its event session).
public interface SessionPlayerControls extends EventListener {
    default void setAutoPlay(boolean autoPlay) {
    }

    default void setControlsVisible(boolean visible) {
    }

    default void setSubtitles(boolean subtitles) {
    }

    default void setVideoMuted(boolean muted) {
    }

    default void setFullscreen(boolean fullscreen) {
    }

    default void setRepeat(boolean repeat) {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void skipForward() {
    }

    default void skipBack() {
    }

    default void replay() {
    }

    default void showControls() {
    }

    default void hideControls() {
    }

    default void setProgressVisible(boolean progressVisible) {
    }

    default void rewind() {
    }

    default void stop() {
    }

    default void setLooping(boolean looping) {
    }

    default void setVolume(boolean volumeVisible, int volumePercent) {
    }

    default void onPrepared() {
    }

    default void onBufferStart() {
    }

    default void onBufferEnd() {
    }

    default void onComplete() {
    }
}
