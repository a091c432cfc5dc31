/*
 * A checked exception that carries an AdErrorType alongside its message, so whoever catches it can
 * tell which ad error the failure maps to.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

public final class BidException extends Exception {
    public final AdErrorType adErrorType;

    public BidException(AdErrorType adErrorType, String message) {
        super(message);
        this.adErrorType = adErrorType;
    }

    public BidException(AdErrorType adErrorType, String message, Throwable cause) {
        super(message, cause);
        this.adErrorType = adErrorType;
    }
}
