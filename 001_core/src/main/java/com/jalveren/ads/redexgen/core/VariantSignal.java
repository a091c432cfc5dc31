/*
 * Reports the default locale's variant on each collect call, wrapped as a SignalResult by the
 * shared collector's stringValue.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Locale;

public final class VariantSignal implements Signal {
    public final LocaleSignalCollector collector;

    public VariantSignal(LocaleSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        return this.collector.stringValue(Locale.getDefault().getVariant());
    }
}
