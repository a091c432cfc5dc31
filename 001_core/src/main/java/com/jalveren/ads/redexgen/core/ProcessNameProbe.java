/*
 * Reports the processName of the RunningAppProcessInfo held by DeviceInfoSource as a string
 * signal.
 */
package com.jalveren.ads.redexgen.core;

public final class ProcessNameProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public ProcessNameProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // Only a null process info object gives UNAVAILABLE; a null processName is passed to
        // stringValue as it is.
        if (DeviceInfoSource.getRunningAppProcessInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.stringValue(
                    DeviceInfoSource.getRunningAppProcessInfo(
                            this.deviceInfo).processName);
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
