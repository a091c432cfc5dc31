package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * The name of the hardware the build is running on.
 */

public final class HardwareSignal implements Signal {
    public final BuildValueCollector collector;

    public HardwareSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.HARDWARE);
    }
}
