/*
 * Callback with one no-argument action that a click listener triggers.
 */
package com.jalveren.ads.redexgen.core;

public interface ActionCallback {
    void execute();
}
