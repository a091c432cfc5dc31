/*
 * Reports the importance field of the RunningAppProcessInfo held by DeviceInfoSource as an int
 * signal.
 */
package com.jalveren.ads.redexgen.core;

public final class ImportanceProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public ImportanceProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // That object is created by the DeviceInfoSource constructor, so this check passes for any
        // source built there; UNAVAILABLE is the fallback.
        if (DeviceInfoSource.getRunningAppProcessInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.intValue(
                    DeviceInfoSource.getRunningAppProcessInfo(
                            this.deviceInfo).importance);
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
