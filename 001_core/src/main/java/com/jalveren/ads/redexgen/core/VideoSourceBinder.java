package com.jalveren.ads.redexgen.core;

public final class VideoSourceBinder implements NativeAdsLoadListener {
    public final InstreamRenderer player;

    public VideoSourceBinder(InstreamRenderer player2) {
        this.player = player2;
    }

    @Override
    public final void onComplete() {
        InstreamRenderer.getVideoView(this.player).setVideoURI(InstreamRenderer.getVideoUri(this.player));
    }

    @Override
    public final void onFailure() {
        InstreamRenderer.getVideoView(this.player).setVideoURI(InstreamRenderer.getVideoUri(this.player));
    }
}
