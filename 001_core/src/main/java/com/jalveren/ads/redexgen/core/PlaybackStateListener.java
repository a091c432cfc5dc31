/*
 * Stores each visibility change in the renderer's touch-enabled flag. Once playback is pending, it
 * also forwards the change to the renderer's listener.
 */
package com.jalveren.ads.redexgen.core;

public final class PlaybackStateListener implements VisibilityListener {
    public final MediaViewVideoRendererImpl renderer;

    public PlaybackStateListener(MediaViewVideoRendererImpl renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        MediaViewVideoRendererImpl.getTouchEnabledFlag(this.renderer).set(visible);
        // Until ReadyCallback sets the pending flag, changes are only stored; ReadyCallback then
        // sends the stored value itself.
        if (MediaViewVideoRendererImpl.getPlaybackPendingFlag(this.renderer).get() && MediaViewVideoRendererImpl.getListener(this.renderer) != null) {
            MediaViewVideoRendererImpl.getListener(this.renderer).onPlaybackChanged(visible);
        }
    }
}
