/*
 * Reports the string stored under key 10010 in the AppInfoSource store, but only when the
 * configured metrics mode is EXTENDED.
 */
package com.jalveren.ads.redexgen.core;

public final class ConditionalStringProbe implements Signal {

    public final AppInfoSource activityInfo;

    public ConditionalStringProbe(final AppInfoSource activityInfo) {
        this.activityInfo = activityInfo;
    }

    @Override
    public final SignalResult collect() throws Throwable {
        final SignalMetrics metricsMode =
                AppInfoSource.getConfig(this.activityInfo).getMetricsMode();
        final SignalResult SignalResult;

        // Any other mode gives DISABLED without reading the store. In EXTENDED mode a null string
        // gives UNAVAILABLE, and exceptions from the config or store reach the caller.
        if (metricsMode == SignalMetrics.EXTENDED) {
            final String customString = AppInfoSource.getStore(
                    this.activityInfo).
                    getString(10010);

            if (customString != null) {
                SignalResult = this.activityInfo.stringValue(customString);
            } else {
                SignalResult = this.activityInfo.statusValue(
                        SignalStatus.UNAVAILABLE);
            }
        } else {
            SignalResult = this.activityInfo.statusValue(
                    SignalStatus.DISABLED);
        }

        return SignalResult;
    }
}
