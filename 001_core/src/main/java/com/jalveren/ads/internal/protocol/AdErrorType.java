/*
 * Each constant fixes a numeric code, a message and a public flag. adErrorTypeFromCode maps a code
 * back to its constant by a linear scan of values() in declaration order. A duplicated code would
 * make every later constant with that code unreachable by lookup.
 */
package com.jalveren.ads.internal.protocol;

// The SDK's ad errors: the code and message that a host sees, and whether the code is a public one.
public enum AdErrorType {
    NETWORK_ERROR(1000, "Network Error", true),
    NO_AD_PLACEMENT(1001, "No ad placement", true),
    LOAD_CALLED_WHILE_SHOWING_AD(1002, "Load called while showing ad", true),
    NO_FILL(1003, "No fill", true),
    /**
     * AdError.CACHE_ERROR takes this code and message.
     */
    CACHE_FAILURE_ERROR(2001, "Cache failure", true),
    ERROR_MESSAGE(2002, "Error", true),
    /**
     * The only constant marked as not public.
     */
    INTERSTITIAL_CONTROLLER_IS_NULL(2003, "Interstitial controller is null", false),
    BID_PAYLOAD_ERROR(4001, "Invalid bid payload", true),
    BID_IMPRESSION_MISMATCH(4002, "Bid impression mismatch", true);

    private final int errorCode;
    private final String defaultErrorMessage;
    private final boolean publicError;

    AdErrorType(int errorCode, String defaultErrorMessage, boolean publicError) {
        this.errorCode = errorCode;
        this.defaultErrorMessage = defaultErrorMessage;
        this.publicError = publicError;
    }

    /**
     * For example, (1003, NETWORK_ERROR) gives NO_FILL. An unknown code such as 3000 gives the
     * fallback, which is returned as passed even if it is null.
     */
    public static AdErrorType adErrorTypeFromCode(int errorCode, AdErrorType fallback) {
        for (AdErrorType type : values()) {
            if (type.errorCode == errorCode) {
                return type;
            }
        }
        return fallback;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDefaultErrorMessage() {
        return defaultErrorMessage;
    }

    public boolean isPublicError() {
        return publicError;
    }
}
