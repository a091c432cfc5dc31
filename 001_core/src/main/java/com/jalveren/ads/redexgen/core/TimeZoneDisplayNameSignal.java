/*
 * Produces a string signal with the display name of the default time zone in the default locale,
 * using android.icu.util.TimeZone. That class is only used from API 24 on, and older versions
 * report UNSUPPORTED.
 */
package com.jalveren.ads.redexgen.core;

import android.icu.util.TimeZone;
import android.os.Build;

public final class TimeZoneDisplayNameSignal implements Signal {
    public final TimeZoneSignalCollector collector;

    public TimeZoneDisplayNameSignal(TimeZoneSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        // The version gate keeps the android.icu classes from being used on devices below API 24.
        if (Build.VERSION.SDK_INT < 24)
            return collector.statusValue(SignalStatus.UNSUPPORTED);

        String displayName = TimeZone.getDefault().getDisplayName();

        return collector.stringValue(displayName);
    }
}
