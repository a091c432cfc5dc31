/*
 * Immutable value holding an advertising id, its limit-tracking flag, the source it came from and
 * a millisecond timestamp.
 */
package com.jalveren.ads.redexgen.core;

public final class AdIdSnapshot {

  public final String advertisingId;
  public final boolean limitAdTracking;
  public final AdIdSource source;
  public final long timestamp;

  /**
   * Placeholder with an empty id, tracking limited, source NONE and timestamp -1, so
   * AdvertisingIdManager.refresh finds no usable cached time in it.
   */
  public static AdIdSnapshot empty() {
    return new AdIdSnapshot("", true, AdIdSource.NONE, -1);
  }

  /**
   * Stamps the snapshot with the current wall-clock time in milliseconds.
   */
  public AdIdSnapshot(String advertisingId, boolean limitAdTracking, AdIdSource source) {
    this(advertisingId, limitAdTracking, source, System.currentTimeMillis());
  }

  public AdIdSnapshot(
      String advertisingId,
      boolean limitAdTracking,
      AdIdSource source,
      long timestamp) {
    this.advertisingId = advertisingId;
    this.limitAdTracking = limitAdTracking;
    this.source = source;
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public AdIdSource getSource() {
    return source;
  }

  public String getAdvertisingId() {
    return advertisingId;
  }

  public boolean isLimitAdTracking() {
    return limitAdTracking;
  }

}
