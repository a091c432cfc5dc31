/*
 * Produces a long signal from the byte count that TrafficStats reports as received over mobile
 * interfaces since boot. The count is passed through HashUtil.normalizeCount before the
 * TrafficSignalCollector wraps it.
 */
package com.jalveren.ads.redexgen.core;

import android.net.TrafficStats;

/**
 * Reports the number of bytes received through mobile connections.
 */
public final class MobileRxBytesSignal implements Signal {
    public final TrafficSignalCollector factory;

    public MobileRxBytesSignal(TrafficSignalCollector collector) {
        this.factory = collector;
    }

    @Override
    public final SignalResult collect() {
        long mobileRxBytes = TrafficStats.getMobileRxBytes();

        long mobileRxBytesNormalized = HashUtil.normalizeCount(mobileRxBytes);

        return factory.longValue(mobileRxBytesNormalized);
    }
}
