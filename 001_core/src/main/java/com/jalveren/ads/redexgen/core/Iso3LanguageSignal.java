package com.jalveren.ads.redexgen.core;

import java.util.Locale;

public final class Iso3LanguageSignal implements Signal {
    public final LocaleSignalCollector collector;

    public Iso3LanguageSignal(LocaleSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        // Empty when the locale has no language. The call throws when no three-letter code exists.
        return this.collector.stringValue(Locale.getDefault().getISO3Language());
    }
}
