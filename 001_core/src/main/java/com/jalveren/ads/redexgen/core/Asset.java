/*
 * Contract for an asset described by a URL and an AssetType.
 */
package com.jalveren.ads.redexgen.core;

public interface Asset {
  String getUrl();
  AssetType getType();
}
