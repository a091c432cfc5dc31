/*
 * Reports Build.getRadioVersion() as a string value. This is a method call rather than a field
 * read, and it returns null when the radio version is not known.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Baseband version for cellular network radio.
 */

public final class RadioVersionSignal implements Signal {
    public final BuildValueCollector collector;

    public RadioVersionSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.getRadioVersion());
    }
}
