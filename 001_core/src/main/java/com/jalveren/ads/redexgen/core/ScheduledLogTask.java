/*
 * When run, records the message fixed at construction for its context through
 * AdSessionTracker.trackEvent.
 */
package com.jalveren.ads.redexgen.core;

public final class ScheduledLogTask extends AdTask {
    public final AdContext context;
    public final String message;
        public ScheduledLogTask(AdContext context, String message) {
            this.context = context;
            this.message = message;
        }

    @Override
    public final void run() {
        AdSessionTracker.trackEvent(this.context, this.message);
        }
}
