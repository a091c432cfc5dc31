/*
 * Abstract factory producing AdAdapterParams from a TrackerConfig; create() always returns a new
 * PrefetchManagerFactory.
 */
package com.jalveren.ads.redexgen.core;

public abstract class AssetManagerFactory {
  public abstract AdAdapterParams createAssetManager(TrackerConfig trackerConfig);

  public static AssetManagerFactory create() {
    return new PrefetchManagerFactory();
  }
}
