/*
 * Reports Build.FINGERPRINT as a string value through the collector passed at construction. The
 * whole string is passed on as read, without being split into its parts.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

/**
 * A build fingerprint, generally being: $brand/$product/
 * $device:$androidVersion/$buildId/$buildVersionIncremental:
 * $buildType/$buildTags
 */

public final class FingerprintSignal implements Signal {
    public final BuildValueCollector collector;

    public FingerprintSignal(BuildValueCollector collector) {
        this.collector = collector;
    }

    @Override
    public final SignalResult collect() {
        return this.collector.stringValue(Build.FINGERPRINT);
    }
}
