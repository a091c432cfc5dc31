/*
 * Signal that reports total bytes sent over all network interfaces since boot, wrapped as a long
 * by its collector.
 */
package com.jalveren.ads.redexgen.core;

import android.net.TrafficStats;

public final class TxBytesSource implements Signal {
    public final TrafficSignalCollector module;

    public TxBytesSource(TrafficSignalCollector module) {
        this.module = module;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        // TrafficStats returns UNSUPPORTED (-1) on devices without these counters, and that value
        // is passed on as is.
        return this.module.longValue(TrafficStats.getTotalTxBytes());
    }
}
