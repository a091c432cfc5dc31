package com.jalveren.ads.redexgen.core;

// The codes of a playable ad's events (AdEventCallback.onAdEvent).
public enum ErrorCode {
    LOADED,
    ERROR;

    public final AdEventData code = new AdEventData(this);

    public final AdEventData getCode() {
        return this.code;
    }
}
