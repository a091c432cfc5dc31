/*
 * Serves as both builder and built show config for rewarded video ads, so build() returns this
 * same mutable object.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.RewardedVideoAd;

public final class RewardedVideoShowConfigImpl implements RewardedVideoAd.RewardedVideoAdShowConfigBuilder, RewardedVideoAd.RewardedVideoShowAdConfig {
  /**
   * -1 is what getAppOrientation reports when withAppOrientation was never called.
   */
  public int appOrientation = -1;

  @Override
  public RewardedVideoAd.RewardedVideoShowAdConfig build() {
    return this;
  }

  public RewardedVideoAd.RewardedVideoAdShowConfigBuilder withAppOrientation(int appOrientation) {
    this.appOrientation = appOrientation;
    return this;
  }

  public int getAppOrientation() {
    return appOrientation;
  }
}
