/*
 * Reports Build.VERSION.BASE_OS as a string value, or UNSUPPORTED below API 23 (Marshmallow),
 * where that field does not exist; the collector given at construction builds both kinds of
 * result.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Base OS build the product is based on.
 */

public final class BaseOsSignal implements Signal {
    public final BuildValueCollector collector;

    public BaseOsSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);
        }
        else {
            return this.collector.stringValue(Build.VERSION.BASE_OS);
        }
    }
}
