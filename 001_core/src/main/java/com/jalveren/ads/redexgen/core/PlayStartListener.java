/*
 * Reacts to a play request: it tracks the event and notifies the callbacks, then logs, starts,
 * prepares or replays depending on session state.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public final class PlayStartListener implements PlayCallback {
    public final AdSession session;

    public PlayStartListener(AdSession session) {
        this.session = session;
    }

    @Override // com.jalveren.ads.redexgen.core.PlayCallback
    public final void onPlay() {
        AdSession.getEventBus(this.session).track(PlayerEvent.PLAY, null);
        AdSession.getAdContext(this.session).getCallbacks().onPlayStarted();
        // When the state tracker reports active, the play is only logged with request parameters
        // built from tracking data; playback itself is not touched.
        if (AdSession.getStateTracker(this.session).isActive(this.session.getContext())) {
            Map<String, String> params = new AdRequestBuilder().setTrackingData(AdSession.getTrackingData(this.session)).setStateTracker(AdSession.getStateTracker(this.session)).build();
            AdSession.getEventLogger(this.session).logPlay(AdSession.getAdInfo(this.session).getToken(), params);
        } else if (!AdSession.isPaused(this.session)) {
            if (AdSession.getVideoView(this.session) != null) {
                // A prepared view starts right away; otherwise preparation is triggered, and a
                // missing view makes the request a no-op.
                if (AdSession.isPrepared(this.session)) {
                    AdSession.getVideoView(this.session).start(VideoStartReason.USER_STARTED);
                } else {
                    AdSession.preparePlayback(this.session);
                }
            }
        } else {
            AdSession.replay(this.session);
        }
    }
}
