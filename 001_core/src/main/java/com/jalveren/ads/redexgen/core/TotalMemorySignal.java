/*
 * Reports Runtime.totalMemory, the bytes currently reserved for the heap, as a long. The heap can
 * grow or shrink, so the value is read fresh on each collect call.
 */
package com.jalveren.ads.redexgen.core;

public final class TotalMemorySignal implements Signal {
    public final RuntimeSignalCollector collector;

    public TotalMemorySignal(RuntimeSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        return this.collector.longValue(Runtime.getRuntime().totalMemory());
    }
}
