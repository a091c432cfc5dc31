/*
 * Produces an integer signal with the number of phones that the collector's TelephonyManager
 * reports. It returns UNSUPPORTED below API 23 and UNAVAILABLE when there is no TelephonyManager.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reports the number of phones available on the device.
 *
 * Output:
 *    - int
 */
public final class PhoneCountSignal implements Signal {
    public final TelephonySignalCollector collector;

    public PhoneCountSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        // getPhoneCount is reached only on API 23 and up. Older versions report UNSUPPORTED
        // without touching the TelephonyManager.
        if (Build.VERSION.SDK_INT < 23)
            return this.collector.statusValue(SignalStatus.UNSUPPORTED);

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            int phoneCount = telephonyManager.getPhoneCount();
            return this.collector.intValue(phoneCount);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
