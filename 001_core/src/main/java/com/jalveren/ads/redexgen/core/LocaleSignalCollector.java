/*
 * Builds the four locale signals: country, ISO3 language, variant and script. Each signal receives
 * this collector and calls Locale.getDefault() fresh on every collect, so a locale change after
 * creation shows up in the next result.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"BadMethodUse-java.util.Locale.getDefault"})
public final class LocaleSignalCollector extends SignalCollector {
    public LocaleSignalCollector(Context context, SignalConfig config) {
        super(context, config);
    }

    public final Signal createCountrySignal() {
        return new CountrySignal(this);
    }

    public final Signal createIso3LanguageSignal() {
        return new Iso3LanguageSignal(this);
    }

    public final Signal createVariantSignal() {
        return new VariantSignal(this);
    }

    public final Signal createScriptSignal() {
        return new ScriptSignal(this);
    }
}
