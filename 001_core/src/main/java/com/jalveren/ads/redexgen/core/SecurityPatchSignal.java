/*
 * Reports Build.VERSION.SECURITY_PATCH as a string value on API 23 (Marshmallow) and later, and
 * UNSUPPORTED below that level, where the field does not exist; both results come from the
 * collector given at construction.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Latest security patch on the device, as a
 * YYYY-MM-DD formatted date string.
 */

public final class SecurityPatchSignal implements Signal {
    public final BuildValueCollector collector;

    public SecurityPatchSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);
        } else {
            return this.collector.stringValue(
                    Build.VERSION.SECURITY_PATCH
            );
        }
    }
}
