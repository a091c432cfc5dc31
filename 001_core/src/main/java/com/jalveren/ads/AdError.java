/*
 * Holds an error's code and message as fixed values, and keeps shared instances for common
 * failures.
 */
package com.jalveren.ads;

import com.jalveren.ads.internal.protocol.AdErrorType;

// An error that the SDK hands to a host: its code and message.
public class AdError {
    public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError(2007, "Show called before load");
    /**
     * Code 2001 with the message "Internal Error". CACHE_ERROR also takes code 2001 from
     * CACHE_FAILURE_ERROR, so only the message tells these two apart.
     */
    public static final AdError INTERNAL_ERROR = internalError(2001);
    public static final AdError AD_PRESENTATION_ERROR = new AdError(2008, "Ad presentation error");
    public static final AdError CACHE_ERROR = new AdError(AdErrorType.CACHE_FAILURE_ERROR.getErrorCode(),
            AdErrorType.CACHE_FAILURE_ERROR.getDefaultErrorMessage());
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Pairs any code with the fixed message "Internal Error". For example, internalError(2001)
     * gives the same values as INTERNAL_ERROR.
     */
    public static AdError internalError(int errorCode) {
        return new AdError(errorCode, "Internal Error");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
