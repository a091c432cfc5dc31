/*
 * Callbacks for an interstitial's load, show, click, close, reward and failure, plus ad-less
 * notices for impression, expiry, playback end and activity destruction.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;

public interface InterstitialAdListener {

    void onAdLoaded(InterstitialAd ad);

    void onAdShown(InterstitialAd ad);

    void onAdFailed(InterstitialAd ad, AdError adError);

    void onAdClicked(InterstitialAd ad);

    void onAdClosed(InterstitialAd ad);

    void onAdRewarded(final InterstitialAd ad, String type, boolean b);

    void onInterstitialActivityDestroyed();

    void onAdImpression();

    void onAdExpired();

    void onAdPlaybackComplete();
}
