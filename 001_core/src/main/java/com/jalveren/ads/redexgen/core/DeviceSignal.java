/*
 * Reports Build.DEVICE as a string value through the BuildValueCollector given at construction,
 * read directly with no version check.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * The name of the industrial design.
 */

public final class DeviceSignal implements Signal {
    public final BuildValueCollector collector;

    public DeviceSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.DEVICE);
    }
}
