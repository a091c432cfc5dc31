/*
 * Forwards each logged message, together with its context, straight to AdSessionTracker.track.
 */
package com.jalveren.ads.redexgen.core;

public final class EventLoggerAdapter implements EventSink {

    public final AdManager adManager;

    public EventLoggerAdapter(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void logEvent(AdContext config, String message) {
        AdSessionTracker.track(config, message);
    }

}
