package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * A build ID string meant for displaying to the user.
 */

public final class DisplaySignal implements Signal {
    public final BuildValueCollector collector;

    public DisplaySignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.DISPLAY);
    }
}
