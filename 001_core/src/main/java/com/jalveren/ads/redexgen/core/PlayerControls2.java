package com.jalveren.ads.redexgen.core;

public interface PlayerControls2 extends EventListener {
    void setAutoPlay(boolean autoPlay);

    void setControlsVisible(boolean visible);

    void setSubtitles(boolean subtitles);

    void setVideoMuted(boolean muted);

    void setFullscreen(boolean fullscreen);

    void setRepeat(boolean repeat);

    void pause();

    void resume();

    void skipForward();

    void skipBack();

    void replay();

    void showControls();

    void hideControls();

    void setProgressVisible(boolean progressVisible);

    void rewind();

    void stop();

    void setLooping(boolean looping);

    void setVolume(boolean volumeVisible, int volumePercent);

    void onPrepared();

    void onBufferStart();

    void onBufferEnd();

    void onComplete();
}
