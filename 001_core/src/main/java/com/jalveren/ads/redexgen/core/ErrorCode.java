package com.jalveren.ads.redexgen.core;

// The codes of a playable ad's events (AdSession.Listener.onAdEvent).
public enum ErrorCode {
    LOADED(0),
    ERROR(1);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
