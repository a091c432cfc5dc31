/*
 * A value with an id that can be read and reset. PeriodicReporter reads the id for each report and
 * resets the value afterwards.
 */
package com.jalveren.ads.redexgen.core;

public interface ResettableId {
    String getId();

    void reset();
}
