package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.MediaViewListener;

public final class MediaViewEventAdapter implements PlayerControls {
    public final VideoAdPlayer owner;
    public final MediaViewListener listener;

    public MediaViewEventAdapter(VideoAdPlayer owner, MediaViewListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        this.listener.onComplete(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onEnterFullscreen() {
        this.listener.onEnterFullscreen(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onExitFullscreen() {
        this.listener.onExitFullscreen(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onFullscreenBackground() {
        this.listener.onFullscreenBackground(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onFullscreenForeground() {
        this.listener.onFullscreenForeground(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onPlay() {
        this.listener.onPlay(VideoAdPlayer.getMediaView(this.owner));
    }

    @Override
    public final void onVolumeChange() {
        this.listener.onVolumeChange(VideoAdPlayer.getMediaView(this.owner), VideoAdPlayer.getPlayer(this.owner).getVolume());
    }

    @Override
    public final void onPause() {
        this.listener.onPause(VideoAdPlayer.getMediaView(this.owner));
    }
}
