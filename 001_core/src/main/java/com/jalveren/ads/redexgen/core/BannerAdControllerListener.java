/*
 * Callbacks through which a BannerAdController reports its load, render, failure and click to its
 * owner.
 */
package com.jalveren.ads.redexgen.core;

import android.view.View;

import com.jalveren.ads.AdError;

public interface BannerAdControllerListener {

    void onAdLoaded(BannerAdController ad);

    void onAdRendered(BannerAdController ad, View adView);

    void onAdFailed(BannerAdController ad, AdError error);

    void onAdClicked(BannerAdController ad);
}
