/*
 * Produces an integer signal with the carrier id of the current SIM from the collector's
 * TelephonyManager. It returns UNSUPPORTED below API 28 and UNAVAILABLE when there is no
 * TelephonyManager.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reports the carrier id of the current SIM.
 *
 * Output:
 *    - Integer
 */
public final class SimCarrierIdSignal implements Signal {
    public final TelephonySignalCollector collector;

    public SimCarrierIdSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        // getSimCarrierId is only called on API 28 and up.
        if (Build.VERSION.SDK_INT < 28)
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            int simCarrierId = telephonyManager.getSimCarrierId();
            return this.collector.intValue(simCarrierId);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
