/*
 * Reports the category of the object returned by AppInfoSource.getAppInfo as an int signal, or a
 * status result when it cannot be read.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class CategoryProbe implements Signal {

    public final AppInfoSource activityInfo;

    public CategoryProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // The category is read only on API 26 (O) and above; older devices get UNSUPPORTED without
        // touching the app info.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            signalResult = this.activityInfo.statusValue(
                        SignalStatus.UNSUPPORTED);
        } else {
            // A null app info gives UNAVAILABLE instead of a value.
            if (AppInfoSource.getAppInfo(this.activityInfo) != null) {
                signalResult = this.activityInfo.intValue(
                        AppInfoSource.getAppInfo(
                                this.activityInfo).category);
            } else {
                signalResult = this.activityInfo.statusValue(
                        SignalStatus.UNAVAILABLE);
            }
        }

        return signalResult;
    }
}
