/*
 * Supplies signals as string pairs and a token, optionally filtered by name.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Map;

public interface SignalSource {
  Map<String, String> getSignals();

  String getToken();

  String getFilteredToken(StringFilter stringFilter);
}
