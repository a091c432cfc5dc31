/*
 * Reports the device's total memory as a long signal in whole megabytes, with status results for
 * old API levels or a missing ActivityManager.
 */
package com.jalveren.ads.redexgen.core;

import android.app.ActivityManager;
import android.os.Build;

public final class MemoryProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public MemoryProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // totalMem exists from API 16 (JELLY_BEAN), so older devices get UNSUPPORTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNSUPPORTED);
        } else {
            if (DeviceInfoSource.getActivityManager(this.deviceInfo) != null) {
                // getMemoryInfo fills this new object in place; it is not returned.
                ActivityManager.MemoryInfo memoryInfo =
                        new ActivityManager.MemoryInfo();
                DeviceInfoSource.getActivityManager(
                        this.deviceInfo).getMemoryInfo(memoryInfo);

                // Total memory in megabytes.
                signalResult = this
                        .deviceInfo
                        .longValue(memoryInfo.totalMem / 1048576L);
            } else {
                signalResult = this.deviceInfo.statusValue(
                        SignalStatus.UNAVAILABLE);
            }
        }

        return signalResult;
    }
}
