/*
 * Reports Build.VERSION.CODENAME as a string value through the collector passed in, read with no
 * version check.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class CodenameSignal implements Signal {
    public final BuildValueCollector collector;

    public CodenameSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.VERSION.CODENAME);
    }
}
