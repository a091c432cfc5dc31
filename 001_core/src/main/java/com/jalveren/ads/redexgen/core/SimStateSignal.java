/*
 * Produces an integer signal with the default SIM's state constant from the collector's
 * TelephonyManager. It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the state of the default SIM card.
 *
 * Output:
 *    - Integer
 */
public final class SimStateSignal implements Signal {
    public final TelephonySignalCollector collector;

    public SimStateSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The raw TelephonyManager SIM_STATE constant is wrapped unchanged.
            int simState = telephonyManager.getSimState();
            return this.collector.intValue(simState);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
