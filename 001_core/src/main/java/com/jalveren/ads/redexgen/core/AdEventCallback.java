/*
 * Single-method callback through which ad event data is handed to a receiver.
 */
package com.jalveren.ads.redexgen.core;

public interface AdEventCallback {
    void onAdEvent(AdEventData adEventData);
}
