/*
 * Load listener that hands the player's video URI to its video view from both onLoadSuccess and
 * onLoadComplete, so the source is set once per callback received.
 */
package com.jalveren.ads.redexgen.core;

public final class VideoSourceBinder implements NativeAdsLoadListener {
    public final InstreamRenderer player;

    public VideoSourceBinder(InstreamRenderer player) {
        this.player = player;
    }

    @Override
    public final void onLoadSuccess() {
        InstreamRenderer.getVideoView(this.player).setVideoURI(InstreamRenderer.getVideoUri(this.player));
    }

    @Override
    public final void onLoadComplete() {
        InstreamRenderer.getVideoView(this.player).setVideoURI(InstreamRenderer.getVideoUri(this.player));
    }
}
