package com.jalveren.ads.redexgen.core;

// Gives the loader factory of an ad's config (RewardedVideoLoaderFactoryProvider for rewarded videos).
public interface AdLoaderFactoryProvider {
    AdLoaderFactory createLoaderFactory(InterstitialAdConfig adConfig);
}
