/*
 * Reports the ActivityManager lock task mode state as an int signal, or a status result when it
 * cannot be read.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class LockTaskModeProbe implements Signal {

    public final DeviceInfoSource deviceInfo;

    public LockTaskModeProbe(final DeviceInfoSource deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // getLockTaskModeState exists from API 23 (M), so older devices get UNSUPPORTED before the
        // manager is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            signalResult = this.deviceInfo.statusValue(
                    SignalStatus.UNSUPPORTED);
        } else {
            // The state is 0 for none, 1 for locked and 2 for pinned; a null manager gives
            // UNAVAILABLE.
            if (DeviceInfoSource.getActivityManager(this.deviceInfo) != null) {
                signalResult = this.deviceInfo.intValue(
                        DeviceInfoSource.getActivityManager(
                                this.deviceInfo).getLockTaskModeState());
            } else {
                signalResult = this.deviceInfo.statusValue(
                        SignalStatus.UNAVAILABLE);
            }
        }

        return signalResult;
    }
}
