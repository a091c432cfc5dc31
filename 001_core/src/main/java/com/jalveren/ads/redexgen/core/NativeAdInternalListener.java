package com.jalveren.ads.redexgen.core;

// The SDK's own listener of a native ad (the host's NativeAd object): the load and the impression.
public interface NativeAdInternalListener {
    void onAdLoaded();

    void onImpression();
}
