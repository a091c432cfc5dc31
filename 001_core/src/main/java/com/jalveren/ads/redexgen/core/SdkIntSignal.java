/*
 * Reports Build.VERSION.SDK_INT as an int value; this is the same API level that other signals
 * compare before they read newer fields.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class SdkIntSignal implements Signal {
    public final BuildValueCollector collector;

    public SdkIntSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.intValue(Build.VERSION.SDK_INT);
    }
}
