/*
 * Reports the taskAffinity of the object returned by AppInfoSource.getAppInfo as a string signal.
 */
package com.jalveren.ads.redexgen.core;

public final class TaskAffinityProbe implements Signal {

    public final AppInfoSource activityInfo;

    public TaskAffinityProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() {
        SignalResult signalResult;

        // Only a null app info gives UNAVAILABLE; a null taskAffinity is passed to stringValue as
        // it is.
        if (AppInfoSource.getAppInfo(this.activityInfo) != null) {
            signalResult = this.activityInfo.stringValue(
                    AppInfoSource.getAppInfo(
                            this.activityInfo).taskAffinity);
        } else {
            signalResult = this.activityInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
