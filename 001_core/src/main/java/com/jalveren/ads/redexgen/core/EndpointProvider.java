/*
 * Builds the bidder token and ad request URLs by appending a fixed path to UrlBuilder's base URL.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class EndpointProvider {
    public static String getBidderTokenUrl(Context context) {
        return UrlBuilder.getBaseUrl() + "/sdk/bidder_token";
    }

    public static String getAdRequestUrl(Context context) {
        return UrlBuilder.getBaseUrl() + "/sdk/ads";
    }
}
