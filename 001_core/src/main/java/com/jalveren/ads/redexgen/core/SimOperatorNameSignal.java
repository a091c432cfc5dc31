/*
 * Produces a string signal with the SIM provider's name from the collector's TelephonyManager. It
 * reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the name of the SIM provider.
 *
 * Output:
 *    - String
 */
public final class SimOperatorNameSignal implements Signal {
    public final TelephonySignalCollector collector;

    public SimOperatorNameSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The name is wrapped as returned, with no API-level check before the call.
            String simOperatorName = telephonyManager.getSimOperatorName();
            return this.collector.stringValue(simOperatorName);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
