/*
 * Lists the metrics modes a config can name; DEFAULT applies when it names none.
 */
package com.jalveren.ads.redexgen.core;

public enum SignalMetrics {
    DEFAULT,
    SHARED,
    EXTENDED
}
