/*
 * Wraps the collector's runtime source in a new RuntimePropertyProvider on each collect() call,
 * and lets BuildValueCollector.buildResult turn that provider into the result.
 */
package com.jalveren.ads.redexgen.core;

public final class RuntimePropertySignal implements Signal {
    public final BuildValueCollector collector;

    public RuntimePropertySignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        RuntimePropertyProvider property = new RuntimePropertyProvider(
                BuildValueCollector.getRuntimeSource(this.collector)
        );
        return BuildValueCollector.buildResult(this.collector, property);
    }
}
