package com.jalveren.ads;

// What the app hears of an interstitial ad: its load, its showing (displayed, impression), clicks, its
// close, the end of its Activity and errors.
public interface InterstitialAdExtendedListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialActivityDestroyed();
}
