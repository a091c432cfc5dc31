/*
 * Reports Build.BOOTLOADER as a string value through the collector given at construction; no API
 * level check is made before the field is read.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * System bootloader version number.
 */

public final class BootloaderSignal implements Signal {
    public final BuildValueCollector collector;

    public BootloaderSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.BOOTLOADER);
    }
}
