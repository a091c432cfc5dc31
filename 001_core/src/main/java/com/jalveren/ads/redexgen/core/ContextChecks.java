package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;

// Checks on the app's context: whether the SDK's Activity (AdHost) can't be presented, being absent
// from the app's manifest.
public final class ContextChecks {
    public static boolean hasPresentationError(Context context) {
        return context.getPackageManager().resolveActivity(new Intent(context, AdHost.class), 0) == null;
    }
}
