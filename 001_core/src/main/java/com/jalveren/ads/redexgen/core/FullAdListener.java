/*
 * Callbacks across a native ad's life, each given the ad; rendering also passes the view, failure
 * the error.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

import com.jalveren.ads.AdError;
import com.jalveren.ads.NativeAd;

public interface FullAdListener {

    void onAdLoaded(NativeAd nativeAd);

    void onAdImpression(NativeAd nativeAd);

    void onAdClicked(NativeAd nativeAd);

    void onAdClosed(NativeAd nativeAd);

    void onAdRendered(NativeAd nativeAd, View view);

    void onAdFailed(NativeAd nativeAd, AdError adError);
}
