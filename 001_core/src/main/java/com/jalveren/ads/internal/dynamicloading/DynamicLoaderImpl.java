/*
 * Holds one static instance and one static BidderTokenProvider. The static getter and
 * createBidderTokenProviderApi both return that same provider, and getInitApi returns the object
 * itself. The volatile flag records that onAdEventManagerCreated has run, so reads on other
 * threads see it.
 */
package com.jalveren.ads.internal.dynamicloading;

import android.content.Context;

import com.jalveren.ads.redexgen.core.BidderTokenProvider;

// The SDK's loaded parts: the bidder-token provider and the init hooks.
public final class DynamicLoaderImpl {
    public static final DynamicLoaderImpl instance = new DynamicLoaderImpl();
    public static final BidderTokenProvider bidderTokenProvider = new BidderTokenProvider();
    /**
     * Starts false and is only ever set to true, by onAdEventManagerCreated.
     */
    public volatile boolean adEventManagerCreated;

    public static BidderTokenProvider getBidderTokenProviderApi() {
        return bidderTokenProvider;
    }

    /**
     * Creates nothing; it returns the same static provider as getBidderTokenProviderApi.
     */
    public final BidderTokenProvider createBidderTokenProviderApi() {
        return bidderTokenProvider;
    }

    public final DynamicLoaderImpl getInitApi() {
        return this;
    }

    /**
     * The context is ignored; the call only raises the flag.
     */
    public final void onAdEventManagerCreated(Context context) {
        this.adEventManagerCreated = true;
    }
}
