package com.jalveren.ads.redexgen.core;

public final class ReadyCallback implements Dismissible {
    public final MediaViewVideoRendererImpl renderer;

    public ReadyCallback(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        this.renderer = mediaViewVideoRendererImpl;
    }

    @Override
    public final void dismiss() {
        MediaViewVideoRendererImpl.getPlaybackPending(this.renderer).set(true);
        if (MediaViewVideoRendererImpl.getListener(this.renderer) != null) {
            MediaViewVideoRendererImpl.getListener(this.renderer).onPlaybackChanged(MediaViewVideoRendererImpl.getTouchEnabled(this.renderer).get());
        }
    }
}
