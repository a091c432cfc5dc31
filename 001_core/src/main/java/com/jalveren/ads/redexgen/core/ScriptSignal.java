/*
 * Reports the default locale's script code, read at each collect call. Below API 21, where
 * Locale.getScript doesn't exist, it reports UNSUPPORTED.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

import java.util.Locale;

public final class ScriptSignal implements Signal {
    public final LocaleSignalCollector collector;

    public ScriptSignal(LocaleSignalCollector collector) {
        this.collector = collector;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        if (Build.VERSION.SDK_INT < 21) {
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);
        }
        return this.collector.stringValue(Locale.getDefault().getScript());
    }
}
