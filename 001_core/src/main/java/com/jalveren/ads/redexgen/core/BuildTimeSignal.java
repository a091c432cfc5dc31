/*
 * Reports the build time in whole seconds. Build.TIME is in milliseconds, so the long division by
 * 1000 drops the remainder; for example, 1500 becomes 1.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class BuildTimeSignal implements Signal {
    public final BuildValueCollector collector;

    public BuildTimeSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.longValue(Build.TIME / 1000L);
    }
}
