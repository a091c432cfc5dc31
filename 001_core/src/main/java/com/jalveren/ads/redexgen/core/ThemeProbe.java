/*
 * Reports the theme resource id of the object returned by AppInfoSource.getAppInfo as an int
 * signal.
 */
package com.jalveren.ads.redexgen.core;

public final class ThemeProbe implements Signal {

    public final AppInfoSource activityInfo;

    public ThemeProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // A null app info gives UNAVAILABLE; a theme of 0, meaning none is set, is still reported
        // as a value.
        if (AppInfoSource.getAppInfo(this.activityInfo) != null) {
            signalResult = this.activityInfo.intValue(
                    AppInfoSource.getAppInfo(
                            this.activityInfo).theme);
        } else {
            signalResult = this.activityInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
