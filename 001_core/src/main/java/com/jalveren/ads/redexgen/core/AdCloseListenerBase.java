/*
 * Callback interface with a single no-argument method, onAssetsChanged.
 */
package com.jalveren.ads.redexgen.core;

public interface AdCloseListenerBase {
  void onAssetsChanged();
}
