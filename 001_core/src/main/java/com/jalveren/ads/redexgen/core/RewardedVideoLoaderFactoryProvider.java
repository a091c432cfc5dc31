/*
 * Each call wraps the given config in a new RewardedVideoLoaderFactory bound to this provider.
 */
package com.jalveren.ads.redexgen.core;

public final class RewardedVideoLoaderFactoryProvider implements AdLoaderFactoryProvider {

  @Override
  public final AdLoaderFactory createLoaderFactory(InterstitialAdConfig adConfig) {
    return new RewardedVideoLoaderFactory(this, adConfig);
  }
}
