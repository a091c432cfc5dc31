/*
 * Reports Build.MANUFACTURER as a string value through the collector supplied at construction,
 * with no version check.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class ManufacturerSignal implements Signal {
    public final BuildValueCollector collector;

    public ManufacturerSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.MANUFACTURER);
    }
}
