/*
 * Reports Build.ID as a string value through the shared collector, read directly with no version
 * check or fallback status.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Android build ID
 */

public final class BuildIdSignal implements Signal {
    public final BuildValueCollector collector;

    public BuildIdSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.ID);
    }
}
