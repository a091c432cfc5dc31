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

    // The error as a host sees it: its type's code with this error's message.
    public static com.jalveren.ads.AdError toAdError(AdError2 error) {
        return new com.jalveren.ads.AdError(error.getErrorType().getErrorCode(), error.getMessage());
    }

    public final AdErrorType getErrorType() {
        return this.errorType;
    }

    public final String getMessage() {
        return this.message;
    }
}
