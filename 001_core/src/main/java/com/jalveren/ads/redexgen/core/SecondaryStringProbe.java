/*
 * Reports the string stored under key 10004 in the AppInfoSource store, or UNAVAILABLE when none
 * is stored.
 */
package com.jalveren.ads.redexgen.core;

public final class SecondaryStringProbe implements Signal {

    public final AppInfoSource activityInfo;

    public SecondaryStringProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() throws Exception {
        // Any exception thrown by the store reaches the caller, as collect declares throws
        // Exception.
        final String customString =
                AppInfoSource.getStore(this.activityInfo).
                        getString(10004);
        SignalResult SignalResult;

        if (customString != null) {
            SignalResult = this.activityInfo.stringValue(customString);
        } else {
            SignalResult = this.activityInfo.statusValue(
                    SignalStatus.UNAVAILABLE);
        }

        return SignalResult;
    }
}
