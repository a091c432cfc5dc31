/*
 * A single callback, onReady, with no arguments or result.
 */
package com.jalveren.ads.redexgen.core;

public interface ConfigNotifier {
    void onReady();
}
