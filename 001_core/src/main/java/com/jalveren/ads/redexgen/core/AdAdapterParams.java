package com.jalveren.ads.redexgen.core;

import java.util.Set;

public interface AdAdapterParams {
  Set<Asset> getAssets();
  void addCloseListener(AdCloseListenerBase adCloseListenerBase);
  static final String NAME = AdAdapterParams.class.getName();
}
