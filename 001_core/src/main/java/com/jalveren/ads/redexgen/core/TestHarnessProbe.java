/*
 * Reports ActivityManager.isRunningInTestHarness as a boolean signal, or UNAVAILABLE when there is
 * no ActivityManager.
 */
package com.jalveren.ads.redexgen.core;

import android.app.ActivityManager;

public final class TestHarnessProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public TestHarnessProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // isRunningInTestHarness is static, so the manager instance is only checked, never used in
        // the call.
        if (DeviceInfoSource.getActivityManager(this.deviceInfo) != null) {
            signalResult = this.deviceInfo.booleanValue(
                    ActivityManager.isRunningInTestHarness());
        } else {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
