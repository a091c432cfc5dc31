/*
 * On dismissal, marks the renderer's playback as pending and at once tells its listener, if one is
 * set, the current touch-enabled value. From then on, PlaybackStateListener forwards each
 * visibility change.
 */
package com.jalveren.ads.redexgen.core;

public final class ReadyCallback implements Dismissible {
    public final MediaViewVideoRendererImpl renderer;

    public ReadyCallback(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        this.renderer = mediaViewVideoRendererImpl;
    }

    @Override
    public final void dismiss() {
        MediaViewVideoRendererImpl.getPlaybackPendingFlag(this.renderer).set(true);
        if (MediaViewVideoRendererImpl.getListener(this.renderer) != null) {
            MediaViewVideoRendererImpl.getListener(this.renderer).onPlaybackChanged(MediaViewVideoRendererImpl.getTouchEnabledFlag(this.renderer).get());
        }
    }
}
