/*
 * Each callback gets the view itself, so one listener can serve several views. onError also
 * carries the AdError.
 */
package com.jalveren.ads;

// What a host hears of its InstreamVideoAdView's ad.
public interface InstreamVideoAdListener {
    void onAdLoaded(InstreamVideoAdView ad);

    void onAdVideoPlay(InstreamVideoAdView ad);

    void onAdVideoPause(InstreamVideoAdView ad);

    void onAdVideoComplete(InstreamVideoAdView ad);

    void onLoggingImpression(InstreamVideoAdView ad);

    void onAdClicked(InstreamVideoAdView ad);

    void onAdClosed(InstreamVideoAdView ad);

    void onError(InstreamVideoAdView ad, AdError error);
}
