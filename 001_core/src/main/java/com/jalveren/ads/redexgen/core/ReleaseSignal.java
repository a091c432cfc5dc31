/*
 * Reports Build.VERSION.RELEASE as a string value through the collector given at construction,
 * with no version check first.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Android version number (e.g. 4.2.2)
 */

public final class ReleaseSignal implements Signal {
    public final BuildValueCollector collector;

    public ReleaseSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.VERSION.RELEASE);
    }
}
