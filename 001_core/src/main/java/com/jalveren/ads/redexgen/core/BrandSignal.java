package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Consumer-visible brand with which the product/hardware
 * will be associated, if any.
 */

public final class BrandSignal implements Signal {
    public final BuildValueCollector collector;

    public BrandSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.BRAND);
    }
}
