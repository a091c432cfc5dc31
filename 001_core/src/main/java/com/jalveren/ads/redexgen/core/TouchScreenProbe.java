/*
 * Reports reqTouchScreen from the device ConfigurationInfo as an int signal, or UNAVAILABLE
 * without a configuration.
 */
package com.jalveren.ads.redexgen.core;

public final class TouchScreenProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public TouchScreenProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // The value is one of the Configuration touchscreen constants, passed on unchanged; for
        // example, 3 is TOUCHSCREEN_FINGER.
        if (DeviceInfoSource.getConfigurationInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.intValue(
                    DeviceInfoSource.getConfigurationInfo(
                            this.deviceInfo).reqTouchScreen);
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
