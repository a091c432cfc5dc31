/*
 * Contract exposing a set of assets and registration of AdCloseListenerBase callbacks, plus a
 * constant holding its class name.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Set;

public interface AdAdapterParams {
  Set<Asset> getAssets();
  void addListener(AdCloseListenerBase adCloseListenerBase);
  static final String NAME = AdAdapterParams.class.getName();
}
