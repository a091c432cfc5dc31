/*
 * Each callback gets the renderer itself, so one listener can serve several renderers.
 * onVolumeChange carries the new volume, and the last four callbacks follow fullscreen entry,
 * exit, background and foreground.
 */
package com.jalveren.ads;

// The host's listener for what the video in a MediaViewVideoRenderer does.
public interface MediaViewListener {
    void onPlay(MediaViewVideoRenderer mediaView);

    void onPause(MediaViewVideoRenderer mediaView);

    void onComplete(MediaViewVideoRenderer mediaView);

    void onVolumeChange(MediaViewVideoRenderer mediaView, float volume);

    void onEnterFullscreen(MediaViewVideoRenderer mediaView);

    void onExitFullscreen(MediaViewVideoRenderer mediaView);

    void onFullscreenBackground(MediaViewVideoRenderer mediaView);

    void onFullscreenForeground(MediaViewVideoRenderer mediaView);
}
