package com.jalveren.ads.redexgen.core;

import android.view.View;

import com.jalveren.ads.AdError;

public interface FullAdListener {

    void onAdLoaded(NativeAd2 nativeAd2);

    void onAdImpression(NativeAd2 nativeAd2);

    void onAdClicked(NativeAd2 nativeAd2);

    void onAdClosed(NativeAd2 nativeAd2);

    void onAdRendered(NativeAd2 nativeAd2, View view);

    void onAdFailed(NativeAd2 nativeAd2, AdError adError);
}
