/*
 * Callbacks for when an ad is shown and when it is hidden.
 */
package com.jalveren.ads.redexgen.core;

public interface AdLifecycleListener {

    void onAdShown();

    void onAdHidden();
}
