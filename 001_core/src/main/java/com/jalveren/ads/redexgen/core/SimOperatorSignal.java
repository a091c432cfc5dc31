/*
 * Produces a string signal with the SIM provider's numeric MCC+MNC code from the collector's
 * TelephonyManager. It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the numeric name (MCC+MNC) of the SIM provider.
 *
 * Output:
 *    - String
 */
public final class SimOperatorSignal implements Signal {
    public final TelephonySignalCollector collector;

    public SimOperatorSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The code is wrapped as returned, with no API-level check before the call.
            String simOperator = telephonyManager.getSimOperator();
            return this.collector.stringValue(simOperator);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
