/*
 * Callbacks for a native ad's load, click, impression and failure, where the failure callback also
 * receives an InternalAdError.
 */
package com.jalveren.ads.redexgen.core;

public interface NativeAdListener {
    void onAdLoaded(NativeAdData ad);

    void onAdClicked(NativeAdData ad);

    void onAdImpression(NativeAdData ad);

    void onAdFailed(NativeAdData ad, InternalAdError error);
}
