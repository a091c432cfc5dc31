/*
 * Produces a string signal with the name of the registered network operator, taken from the
 * collector's TelephonyManager. It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the name of the registered network operator.
 *
 * Output:
 *    - String
 */
public final class NetworkOperatorNameSignal implements Signal {
    public final TelephonySignalCollector collector;

    public NetworkOperatorNameSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // No API-level check is made before this call, unlike the version-gated telephony
            // signals.
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            return this.collector.stringValue(networkOperatorName);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
