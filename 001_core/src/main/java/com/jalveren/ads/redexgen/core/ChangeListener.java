/*
 * A callback with no arguments; the caller decides what counts as a change.
 */
package com.jalveren.ads.redexgen.core;

public interface ChangeListener {
    void onChanged();
}
