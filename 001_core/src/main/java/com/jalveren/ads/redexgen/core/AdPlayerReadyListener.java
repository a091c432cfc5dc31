/*
 * AdPlayer calls onReady once its video is prepared and its volume is set.
 */
package com.jalveren.ads.redexgen.core;

public interface AdPlayerReadyListener {
    void onReady();
}
