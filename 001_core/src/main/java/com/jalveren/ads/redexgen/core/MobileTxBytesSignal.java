/*
 * Produces a long signal from the byte count that TrafficStats reports as transmitted over mobile
 * interfaces since boot. The count is passed through HashUtil.normalizeCount before the
 * TrafficSignalCollector wraps it.
 */
package com.jalveren.ads.redexgen.core;

import android.net.TrafficStats;

/**
 * Reports the number of bytes transmitted through mobile connections.
 */
public final class MobileTxBytesSignal implements Signal {
    public final TrafficSignalCollector factory;

    public MobileTxBytesSignal(TrafficSignalCollector factory) {
        this.factory = factory;
    }

    @Override
    public final SignalResult collect() {
        // This signal has no API or availability check and always returns a long value.
        long mobileTxBytes = TrafficStats.getMobileTxBytes();

        long mobileTxBytesNormalized = HashUtil.normalizeCount(mobileTxBytes);

        return factory.longValue(mobileTxBytesNormalized);
    }
}
