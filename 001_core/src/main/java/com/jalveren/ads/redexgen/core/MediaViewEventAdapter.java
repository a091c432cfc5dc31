/*
 * Translates ad player events into calls on a MediaViewListener, each passing the MediaView held
 * by the owning renderer so the listener knows which view the event concerns. The listener is
 * called without a null check, so a null listener makes any event throw a NullPointerException.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.MediaViewListener;

public final class MediaViewEventAdapter implements AdPlayerListener {
    public final MediaViewVideoRendererImpl owner;
    public final MediaViewListener listener;

    public MediaViewEventAdapter(MediaViewVideoRendererImpl owner, MediaViewListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
        this.listener.onComplete(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onEnterFullscreen() {
        this.listener.onEnterFullscreen(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onExitFullscreen() {
        this.listener.onExitFullscreen(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onFullscreenBackground() {
        this.listener.onFullscreenBackground(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onFullscreenForeground() {
        this.listener.onFullscreenForeground(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onPlay() {
        this.listener.onPlay(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }

    @Override
    public final void onVolumeChange() {
        // The volume is read from the renderer's ad player when the event arrives; it is not
        // carried with the event.
        this.listener.onVolumeChange(MediaViewVideoRendererImpl.getMediaView(this.owner), MediaViewVideoRendererImpl.getAdPlayer(this.owner).getVolume());
    }

    @Override
    public final void onPause() {
        this.listener.onPause(MediaViewVideoRendererImpl.getMediaView(this.owner));
    }
}
