/*
 * Builds the default request parameters once: the package name plus the entries from fillParams,
 * cached in a static map. Each call returns a fresh copy, so callers can change theirs without
 * touching the cache. The keys and fixed values are read out of the byte table through decode.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class DefaultRequestParams {
  public static HashMap<String, String> cachedParams;
  public static byte[] encodedStrings;

  static {
    initStrings();
  }

  // Decodes a string from the encoded table.
  public static String decode(int i, int i2, int i3) {
    // Copies i2 bytes starting at index i, then lowers each by i3 plus 85, wrapping within a byte.
    // decode(36, 6, 102), for example, takes bytes 36 to 41 and subtracts 187 from each. The
    // String is built with the platform's default charset.
    byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
    for (int i4 = 0; i4 < copyOfRange.length; i4++) {
      copyOfRange[i4] = (byte) (copyOfRange[i4] - i3 - 85);
    }
    return new String(copyOfRange);
  }

  public static synchronized Map<String, String> getDefaultParams(AdContext adSdkContext) {
    if (cachedParams != null) {
      return new HashMap<>(cachedParams);
    }
    cachedParams = new HashMap<>();
    cachedParams.put(decode(36, 6, 102), adSdkContext.getPackageName());
    fillParams(adSdkContext, cachedParams);
    return new HashMap<>(cachedParams);
  }

  public static void initStrings() {
    encodedStrings = new byte[79];
  }

  /**
   * Adds or overwrites entries in the given map and returns that same map; each call creates a new
   * DeviceProperties.
   */
  public static synchronized Map<String, String> fillParams(AdContext adSdkContext, Map<String, String> map) {
    map.put(decode(26, 3, 25), decode(29, 7, 96));
    map.put(decode(57, 11, 42), BuildConfigApi.getVersionName(adSdkContext));
    map.put(decode(24, 2, 111), decode(0, 7, 118));
    map.put(decode(68, 6, 73), DeviceProperties.OS_VERSION);
    DeviceProperties deviceInfo2 = new DeviceProperties(adSdkContext);
    map.put(decode(17, 7, 50), deviceInfo2.getMake());
    map.put(decode(42, 7, 111), deviceInfo2.getModel());
    map.put(decode(49, 8, 105), String.valueOf(deviceInfo2.getScreenDensity()));
    map.put(decode(74, 5, 77), deviceInfo2.getCarrierName());
    map.put(decode(7, 10, 18), adSdkContext.getSession().getName());
    return map;
  }
}
