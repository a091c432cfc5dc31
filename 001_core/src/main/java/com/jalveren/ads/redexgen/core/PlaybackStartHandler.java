/*
 * On a complete event, starts playback through the host's playback controller at most once. The
 * start-pending flag is checked first and set after begin(), so later events return early.
 */
package com.jalveren.ads.redexgen.core;

public final class PlaybackStartHandler
extends AbstractCompleteEventListener {
    public final AdController host;

    public PlaybackStartHandler(AdController host) {
        this.host = host;
    }

    private final void startPlayback(CompleteEvent event) {
        if (AdController.isStartPending(this.host)) {
            return;
        }
        AdController.getPlaybackController(this.host).begin();
        AdController.setStartPending(this.host, true);
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.startPlayback((CompleteEvent)event);
    }
}
