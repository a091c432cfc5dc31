/*
 * Produces a string signal with the SIM provider's country ISO code from the collector's
 * TelephonyManager. It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the country ISO code of the SIM provider.
 *
 * Output:
 *    - String
 */
public final class SimCountryIsoSignal implements Signal {
    public final TelephonySignalCollector collector;

    public SimCountryIsoSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The code is wrapped as returned, with no API-level check before the call.
            String simCountryIso = telephonyManager.getSimCountryIso();
            return this.collector.stringValue(simCountryIso);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
