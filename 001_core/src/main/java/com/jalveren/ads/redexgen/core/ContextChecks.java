package com.jalveren.ads.redexgen.core;

import android.content.Context;

// Checks on the app's context: whether the SDK's Activity can't be presented, being neither in the
// app's manifest nor loadable (FeatureSupportChecker).
public final class ContextChecks {
    public static boolean hasPresentationError(Context context) {
        return !FeatureSupportChecker.hasRegisteredActivity(context);
    }
}
