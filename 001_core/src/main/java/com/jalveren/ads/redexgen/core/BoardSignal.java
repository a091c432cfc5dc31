/*
 * Reports Build.BOARD as a string value through the collector given at construction, and makes no
 * API level check before reading it.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * Name of the underlying board, like
 * goldfish.
 */

public final class BoardSignal implements Signal {
    public final BuildValueCollector collector;

    public BoardSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.BOARD);
    }
}
