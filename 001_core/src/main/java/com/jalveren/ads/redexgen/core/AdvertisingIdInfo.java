/*
 * Mutable holder for an attribution id, an advertising id (either may be null) and a
 * limit-tracking flag, as returned by AdvertisingIdLoader.queryAdvertisingInfo.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

public final class AdvertisingIdInfo {
  @Nullable public String attributionId;
  @Nullable public String advertisingId;
  public boolean limitAdTracking;

  public AdvertisingIdInfo(@Nullable String attributionId, @Nullable String advertisingId, boolean limitAdTracking) {
    this.attributionId = attributionId;
    this.advertisingId = advertisingId;
    this.limitAdTracking = limitAdTracking;
  }
}
