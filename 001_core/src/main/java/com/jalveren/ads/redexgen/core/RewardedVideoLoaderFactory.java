/*
 * Creates a DefaultAdLoader for each request, pairing the config captured at construction, and its
 * context, with the caller's callback and source provider.
 */
package com.jalveren.ads.redexgen.core;

public final class RewardedVideoLoaderFactory implements AdLoaderFactory {

  public final InterstitialAdConfig adConfig;
  public final RewardedVideoLoaderFactoryProvider factory;

  public RewardedVideoLoaderFactory(RewardedVideoLoaderFactoryProvider factoryProvider, InterstitialAdConfig adConfig) {
    this.factory = factoryProvider;
    this.adConfig = adConfig;
  }

  @Override
  public final AdLoader createAdLoader(InstreamVideoListenerBase adLoaderCallback, AdSourceProvider provider) {
    return new DefaultAdLoader(adConfig.getContext(), this.adConfig, adLoaderCallback, provider);
  }
}
