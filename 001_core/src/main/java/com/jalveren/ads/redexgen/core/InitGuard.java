package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

// Keeps the SDK's context from its first use, for the parts that have none at hand.
public final class InitGuard {
    @Nullable
    public static volatile AdContext sdkContext;

    public static void check(AdContext context) {
        if (sdkContext == null) {
            sdkContext = context;
        }
    }

    @Nullable
    public static AdContext getSdkContext() {
        return sdkContext;
    }
}
