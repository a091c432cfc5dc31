/*
 * Reports Build.TAGS as a string value through the collector supplied at construction, with no
 * version check.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class TagsSignal implements Signal {
    public final BuildValueCollector collector;

    public TagsSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.TAGS);
    }
}
