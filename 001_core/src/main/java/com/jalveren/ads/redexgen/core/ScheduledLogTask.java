package com.jalveren.ads.redexgen.core;

public final class ScheduledLogTask extends AdTask {
    public final AdContext logger;
    public final String message;
        public ScheduledLogTask(AdContext logger, String message) {
            this.logger = logger;
            this.message = message;
        }

    @Override
    public final void run() {
        AdSessionTracker.trackEvent(this.logger, this.message);
        }
}
