/*
 * Immutable pair of a success flag and a message handed to init listeners; AdsInitializer uses it
 * to answer a repeated mode 1 initialization.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AudienceNetworkAds;

public final class InitOutcome implements AudienceNetworkAds.InitResult {

    public final boolean success;
    public final String message;

    public InitOutcome(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final boolean isSuccess() {
        return success;
    }
}
