/*
 * Creates the three time-zone signals, each holding this collector so that it can wrap either its
 * value or an UNSUPPORTED status. The collector adds no fields of its own.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class TimeZoneSignalCollector extends SignalCollector {

    public TimeZoneSignalCollector(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
    }

    /**
     * Each factory returns a new signal. The time-zone lookup happens only when collect() runs.
     */
    public final Signal createTimeZoneDisplayNameSignal() {
        return new TimeZoneDisplayNameSignal(this);
    }

    public final Signal createTimeZoneIdSignal() {
        return new TimeZoneIdSignal(this);
    }

    public final Signal createTimeZoneOffsetSignal() {
        return new TimeZoneOffsetSignal(this);
    }

}
