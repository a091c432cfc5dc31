package com.jalveren.ads.redexgen.core;

// The data of an ad's event, handed to its callbacks: which event it is.
public final class AdEventData {
    public final ErrorCode type;

    public AdEventData(ErrorCode type) {
        this.type = type;
    }

    public final ErrorCode getType() {
        return this.type;
    }
}
