package com.jalveren.ads.redexgen.core;

public final class PlaybackStateListener implements VisibilityListener {
    public final MediaViewVideoRendererImpl renderer;

    public PlaybackStateListener(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        this.renderer = mediaViewVideoRendererImpl;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        MediaViewVideoRendererImpl.getTouchEnabledFlag(this.renderer).set(z);
        if (MediaViewVideoRendererImpl.getPlaybackPendingFlag(this.renderer).get() && MediaViewVideoRendererImpl.getListener(this.renderer) != null) {
            MediaViewVideoRendererImpl.getListener(this.renderer).onPlaybackChanged(z);
        }
    }
}
