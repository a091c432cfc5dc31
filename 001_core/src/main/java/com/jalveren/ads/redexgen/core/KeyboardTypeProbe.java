/*
 * Reports reqKeyboardType from the device ConfigurationInfo as an int signal, or UNAVAILABLE
 * without a configuration.
 */
package com.jalveren.ads.redexgen.core;

public final class KeyboardTypeProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public KeyboardTypeProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // The value is one of the Configuration keyboard constants, passed on unchanged; for
        // example, 2 is KEYBOARD_QWERTY.
        if (DeviceInfoSource.getConfigurationInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.intValue(
                    DeviceInfoSource.getConfigurationInfo(
                            this.deviceInfo).reqKeyboardType);
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
