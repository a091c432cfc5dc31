/*
 * A single no-argument callback; with one abstract method, it can be a lambda target.
 */
package com.jalveren.ads.redexgen.core;

public interface VoidCallback {
    void onCallback();
}
