/*
 * Produces a string signal with the numeric MCC+MNC code of the registered network operator, taken
 * from the collector's TelephonyManager. It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the numeric name (MCC+MNC) of the registered network operator.
 *
 * Output:
 *    - String
 */
public final class NetworkOperatorSignal implements Signal {
    public final TelephonySignalCollector collector;

    public NetworkOperatorSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The code is wrapped exactly as returned, and no API-level check is needed before
            // this call.
            String networkOperator = telephonyManager.getNetworkOperator();
            return this.collector.stringValue(networkOperator);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
