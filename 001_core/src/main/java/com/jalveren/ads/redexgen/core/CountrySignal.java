/*
 * Reports the default locale's country code on each collect call, wrapped as a SignalResult by the
 * shared LocaleSignalCollector's stringValue.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Locale;

public final class CountrySignal implements Signal {
    public final LocaleSignalCollector collector;

    public CountrySignal(LocaleSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        return this.collector.stringValue(Locale.getDefault().getCountry());
    }
}
