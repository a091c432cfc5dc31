package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

// An error of the ad pipeline: its type and the message that came with it.
public final class AdError2 {
    public final AdErrorType errorType;
    public final String message;

    public AdError2(AdErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public static AdError2 create(AdErrorType errorType, String message) {
        return new AdError2(errorType, message);
    }

    public final AdErrorType getErrorType() {
        return this.errorType;
    }

    public final String getMessage() {
        return this.message;
    }
}
