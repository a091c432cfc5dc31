package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

// An error of the ad pipeline: its type and the message that came with it.
public final class InternalAdError {
    public final AdErrorType errorType;
    public final String message;

    public InternalAdError(AdErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public static InternalAdError create(AdErrorType errorType, String message) {
        return new InternalAdError(errorType, message);
    }

    // The error as a host sees it: its type's code with this error's message.
    public static com.jalveren.ads.AdError toAdError(InternalAdError error) {
        return new com.jalveren.ads.AdError(error.getErrorType().getErrorCode(), error.getMessage());
    }

    public final AdErrorType getErrorType() {
        return this.errorType;
    }

    public final String getMessage() {
        return this.message;
    }
}
