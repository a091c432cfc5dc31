package com.jalveren.ads.redexgen.core;

public final class InputFeaturesProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public InputFeaturesProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Reports the input feature flags as an int, or UNAVAILABLE when there is no configuration
     * info.
     */
    @Override
    public final SignalResult compute() {
        SignalResult signalResult;

        if (DeviceInfoSource.getConfigurationInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.fromInt(
                    DeviceInfoSource.getConfigurationInfo(
                            this.deviceInfo).reqInputFeatures);
        } else {
            signalResult = this.deviceInfo.fromStatus(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
