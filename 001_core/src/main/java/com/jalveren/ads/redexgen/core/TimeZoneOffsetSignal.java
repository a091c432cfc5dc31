/*
 * Produces a float signal with the default time zone's raw offset from UTC in seconds, using
 * android.icu.util.TimeZone from API 24 on. Older versions report UNSUPPORTED.
 */
package com.jalveren.ads.redexgen.core;

import android.icu.util.TimeZone;
import android.os.Build;

public final class TimeZoneOffsetSignal implements Signal {
    public final TimeZoneSignalCollector collector;

    public TimeZoneOffsetSignal(TimeZoneSignalCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        if (Build.VERSION.SDK_INT < 24)
            return collector.statusValue(SignalStatus.UNSUPPORTED);

        int offset = TimeZone.getDefault().getRawOffset();

        // getRawOffset gives milliseconds and excludes daylight saving. Dividing by 1000f converts
        // this to seconds, so an offset of 3600000 ms becomes 3600.0.
        return collector.floatValue(offset / 1000f);
    }
}
