/*
 * Reports Runtime.availableProcessors as an int, read at each collect call, so the value can
 * differ between calls.
 */
package com.jalveren.ads.redexgen.core;

public final class ProcessorCountSignal implements Signal {
    public final RuntimeSignalCollector collector;

    public ProcessorCountSignal(RuntimeSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        return this.collector.intValue(Runtime.getRuntime().availableProcessors());
    }
}
