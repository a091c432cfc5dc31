package com.jalveren.ads.redexgen.core;

// An action for an ad: it runs once, in execute(), with the ad's context, event logger and id.
public abstract class BaseRequest {
    public final AdContext adContext;
    public final EventLogger eventLogger;
    public final String adId;

    public BaseRequest(AdContext adContext, EventLogger eventLogger, String adId) {
        this.adContext = adContext;
        this.eventLogger = eventLogger;
        this.adId = adId;
    }

    public abstract void execute();
}
