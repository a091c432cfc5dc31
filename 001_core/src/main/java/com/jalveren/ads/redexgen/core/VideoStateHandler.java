package com.jalveren.ads.redexgen.core;

public final class VideoStateHandler extends PlaybackTask {
    public final MediaViewVideoRendererImpl renderer;

    public VideoStateHandler(MediaViewVideoRendererImpl mediaViewVideoRendererImpl) {
        this.renderer = mediaViewVideoRendererImpl;
    }

    @Override
    public final void onStart() {
        if (MediaViewVideoRendererImpl.getVideoView(this.renderer) != null) {
            MediaViewVideoRendererImpl.getVideoView(this.renderer).start();
        }
    }

    @Override
    public final void onStop() {
        if (MediaViewVideoRendererImpl.getVideoView(this.renderer) != null) {
            if (!MediaViewVideoRendererImpl.getHasStarted(this.renderer)) {
                if (MediaViewVideoRendererImpl.getIsReady(this.renderer) || MediaViewVideoRendererImpl.canPlayback(this.renderer)) {
                    MediaViewVideoRendererImpl.forwardEvent(this.renderer, VideoStartReason.AUTO_START);
                }
            }
            MediaViewVideoRendererImpl.setIsReady(this.renderer, false);
            MediaViewVideoRendererImpl.setHasStarted(this.renderer, false);
        }
    }
}
