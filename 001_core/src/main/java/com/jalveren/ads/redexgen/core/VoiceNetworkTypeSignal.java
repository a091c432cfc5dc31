/*
 * Produces an integer signal with the network type that the TelephonyManager reports for voice,
 * choosing which call to make by API level. It reports UNAVAILABLE when the collector has no
 * TelephonyManager.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reports the voice network type, falling back to getNetworkType below API 24.
 *
 * Output:
 *    - Integer
 */
public final class VoiceNetworkTypeSignal implements Signal {
    public final TelephonySignalCollector collector;

    public VoiceNetworkTypeSignal(TelephonySignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {

        TelephonyManager telephonyManager = TelephonySignalCollector.getTelephonyManager(collector);

        if (telephonyManager != null) {
            // From API 24 the signal uses getVoiceNetworkType. Older devices fall back to
            // getNetworkType, the same call DataNetworkTypeSignal uses, so on those versions both
            // signals read the same value.
            if (Build.VERSION.SDK_INT >= 24) {
                int dataNetworkType = telephonyManager.getVoiceNetworkType();
                return this.collector.intValue(dataNetworkType);
            }
            int networkType = telephonyManager.getNetworkType();
            return this.collector.intValue(networkType);
        }
        return this.collector.statusValue(SignalStatus.UNAVAILABLE);
    }
}
