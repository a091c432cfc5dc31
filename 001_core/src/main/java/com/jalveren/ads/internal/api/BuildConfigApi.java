/*
 * Fixed build facts: isDebug always returns false, and the version name is always "1.0", whatever
 * the context.
 */
package com.jalveren.ads.internal.api;

import android.content.Context;

public final class BuildConfigApi {
    public static boolean isDebug() {
        return false;
    }

    public static String getVersionName(Context context) {
        return "1.0";
    }
}
