/*
 * Builds the two Java runtime signals, total memory and processor count. Each is bound to this
 * collector, which wraps their numeric values as results.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class RuntimeSignalCollector extends SignalCollector {
    public RuntimeSignalCollector(Context context, SignalConfig config) {
        super(context, config);
    }

    public final Signal createTotalMemorySignal() {
        return new TotalMemorySignal(this);
    }

    public final Signal createProcessorCountSignal() {
        return new ProcessorCountSignal(this);
    }
}
