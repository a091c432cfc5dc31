/*
 * Event-bus handler that rewrites the countdown overlay's time label with the remaining playback
 * time on each LabelEvent. getEventType tells the bus which events to route here, and onEvent
 * casts each one and forwards it.
 */
package com.jalveren.ads.redexgen.core;

public final class CountdownUpdater extends EventHandler {
    public final CountdownOverlay countDownView;

    public CountdownUpdater(CountdownOverlay countDownView) {
        this.countDownView = countDownView;
    }

    private void updateCountdown(LabelEvent event) {
        // Skips the update until the overlay has an ad view, so the video info and view are not
        // read before then.
        if (CountdownOverlay.getAdView(this.countDownView) == null) {
            return;
        }
        // Shows the time left until the video ends.
        CountdownOverlay.getTimeLabel(this.countDownView).setText(CountdownOverlay.formatTime(this.countDownView,
                CountdownOverlay.getVideoInfo(this.countDownView).getDuration() - CountdownOverlay.getVideoView(this.countDownView).getCurrentPositionInMillis()));
    }

    @Override // com.jalveren.ads.redexgen.core.EventHandler
    public final Class<LabelEvent> getEventType() {
        return LabelEvent.class;
    }

    @Override // com.jalveren.ads.redexgen.core.EventHandler
    public final void onEvent(BusEvent event) {
        // The cast holds only because getEventType limits delivery to LabelEvent.
        updateCountdown((LabelEvent) event);
    }
}
