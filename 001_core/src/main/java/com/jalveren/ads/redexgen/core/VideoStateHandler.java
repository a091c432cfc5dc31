/*
 * With no player set, nothing happens. Otherwise a stop pauses the renderer's player, and a start
 * may auto-start it, then clears the ready and started flags.
 */
package com.jalveren.ads.redexgen.core;

public final class VideoStateHandler extends PlaybackTask {
    public final MediaViewVideoRendererImpl renderer;

    public VideoStateHandler(MediaViewVideoRendererImpl renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onStop() {
        if (MediaViewVideoRendererImpl.getAdPlayer(this.renderer) != null) {
            MediaViewVideoRendererImpl.getAdPlayer(this.renderer).pause();
        }
    }

    @Override
    public final void onStart() {
        if (MediaViewVideoRendererImpl.getAdPlayer(this.renderer) != null) {
            if (!MediaViewVideoRendererImpl.hasStarted(this.renderer)) {
                // Auto-start needs a renderer that has not started and is either ready or allowed
                // by checkPlaybackAllowed. For example, started false and ready true forwards
                // AUTO_START.
                if (MediaViewVideoRendererImpl.isReady(this.renderer) || MediaViewVideoRendererImpl.checkPlaybackAllowed(this.renderer)) {
                    MediaViewVideoRendererImpl.forwardEvent(this.renderer, VideoStartReason.AUTO_START);
                }
            }
            // Both flags are reset on every start with a player, whether or not AUTO_START was
            // forwarded.
            MediaViewVideoRendererImpl.setReady(this.renderer, false);
            MediaViewVideoRendererImpl.setHasStarted(this.renderer, false);
        }
    }
}
