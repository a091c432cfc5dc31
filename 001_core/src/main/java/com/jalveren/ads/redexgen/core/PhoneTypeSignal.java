/*
 * Produces an integer signal with the phone type constant from the collector's TelephonyManager.
 * It reports UNAVAILABLE when that manager is null.
 */
package com.jalveren.ads.redexgen.core;

import android.telephony.TelephonyManager;

/**
 * Reports the device's phone type.
 *
 * Output:
 *    - Integer
 */
public final class PhoneTypeSignal implements Signal {
    public final TelephonySignalCollector collector;

    public PhoneTypeSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // The raw TelephonyManager PHONE_TYPE constant is wrapped unchanged.
            int phoneType = telephonyManager.getPhoneType();
            return this.collector.intValue(phoneType);
        }

        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
