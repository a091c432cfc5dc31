/*
 * Receives each SignalState that a ConfigDispatcher broadcasts.
 */
package com.jalveren.ads.redexgen.core;

public interface ConfigListener {
    void onConfigChanged(final SignalState config);
}
