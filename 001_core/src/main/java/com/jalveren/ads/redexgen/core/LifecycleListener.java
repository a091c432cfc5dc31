/*
 * Callback pair invoked when something starts and when it stops.
 */
package com.jalveren.ads.redexgen.core;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
