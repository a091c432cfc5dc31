/*
 * Reports the OpenGL ES version string from the device ConfigurationInfo, or UNAVAILABLE when
 * there is no configuration.
 */
package com.jalveren.ads.redexgen.core;

public final class GlEsVersionProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public GlEsVersionProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // getGlEsVersion formats reqGlEsVersion as major.minor from its high and low 16 bits, so
        // 0x00030000 gives "3.0".
        if (DeviceInfoSource.getConfigurationInfo(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.stringValue(
                    DeviceInfoSource.getConfigurationInfo(
                            this.deviceInfo).getGlEsVersion());
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
