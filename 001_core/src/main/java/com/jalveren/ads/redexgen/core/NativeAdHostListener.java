package com.jalveren.ads.redexgen.core;

// The host's listener of a native ad (NativeAdBase.setAdListener): what became of its load and what the ad's
// views saw.
public interface NativeAdHostListener {
    void onAdLoaded();

    void onMediaDownloaded();

    void onError(InternalAdError error);

    void onAdClicked();

    void onLoggingImpression();
}
