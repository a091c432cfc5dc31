/*
 * Produces a boolean signal telling whether mobile data is enabled, read from the TelephonyManager
 * that the TelephonySignalCollector holds. Below API 26 it reports UNSUPPORTED, and when there is
 * no TelephonyManager it reports UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reports whether mobile data is enabled.
 *
 * Output:
 *    - Boolean
 */
public final class DataEnabledSignal implements Signal {
    public final TelephonySignalCollector collector;

    public DataEnabledSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        // isDataEnabled is only reached on API 26 and up.
        if (Build.VERSION.SDK_INT < 26)
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            boolean dataEnabled = telephonyManager.isDataEnabled();
            return collector.booleanValue(dataEnabled);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
