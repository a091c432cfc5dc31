/*
 * Reports the string stored under key 10005 in the AppInfoSource store, or UNAVAILABLE when none
 * is stored.
 */
package com.jalveren.ads.redexgen.core;

public final class TertiaryStringProbe implements Signal {

    public final AppInfoSource activityInfo;

    public TertiaryStringProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() throws Exception {
        // Any exception thrown by the store reaches the caller, as collect declares throws
        // Exception.
        final String customString =
                AppInfoSource.getStore(this.activityInfo).
                        getString(10005);
        SignalResult signalResult;

        if (customString != null) {
            signalResult = this.activityInfo.stringValue(customString);
        } else {
            signalResult = this.activityInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return signalResult;
    }
}
