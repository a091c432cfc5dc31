package com.jalveren.ads.redexgen.core;

public final class TaskAffinityProbe implements Signal {

    public final AppInfoSource activityInfo;

    public TaskAffinityProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * Reports UNAVAILABLE when the source has no app info.
     */
    @Override
    public final SignalResult compute() {
        SignalResult signalResult;

        if (AppInfoSource.getAppInfo(this.activityInfo) != null) {
            signalResult = this.activityInfo.fromString(
                    AppInfoSource.getAppInfo(
                            this.activityInfo).taskAffinity);
        } else {
            signalResult = this.activityInfo.fromStatus(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
