/*
 * Persists the advertising id snapshot and the attribution id in a per-process SharedPreferences
 * file, under keys that decodeString derives from a static byte table. A snapshot is stored as
 * three separate entries and read back with source STORED. The presence of the advertising key
 * alone decides whether a stored snapshot exists.
 */
package com.jalveren.ads.redexgen.core;

import android.content.SharedPreferences;

import com.jalveren.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;

public final class AdvertisingIdStore {

  // Must be initialized before the key constants below are decoded.
  public static byte[] stringBytes;
  static { stringBytes = new byte[69]; }

  private static final String ATTRIBUTION_KEY = decodeString(0, 13, 122);
  private static final String ADVERTISING_KEY = decodeString(56, 13, 96);

  private static final String LIMIT_AD_TRACKING_KEY = decodeString(34, 15, 111);
  private static final String TIMESTAMP_KEY = decodeString(49, 7, 65);

  public SharedPreferences sharedPreferences;

  /**
   * Mode 0 is Context.MODE_PRIVATE; ProcessUtils makes the file name specific to the current
   * process.
   */
  public AdvertisingIdStore(AdContext adSdkContext) {
  this.sharedPreferences = adSdkContext.getSharedPreferences(
      ProcessUtils.getProcessSpecificName(
          decodeString(13, 21, 105),
          adSdkContext),
      0);
  }

  public String loadAttributionId() {

    return sharedPreferences.getString(ATTRIBUTION_KEY, decodeString(0, 0, 5));
  }

  public void saveAttributionId(String attributionId) {
    final SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(ATTRIBUTION_KEY, attributionId);
    editor.apply();
  }

  /**
   * Returns AdIdSnapshot.empty() when no id was ever saved; missing flag and timestamp entries
   * default to false and -1.
   */
  public AdIdSnapshot loadAdIdSnapshot() {

    if (!sharedPreferences.contains(ADVERTISING_KEY)) {
      return AdIdSnapshot.empty();
    }

    final String advertisingId = sharedPreferences.getString(ADVERTISING_KEY, decodeString(0, 0, 5));

    final boolean limitAdTracking = sharedPreferences.getBoolean(LIMIT_AD_TRACKING_KEY, false);

    final long timestamp = sharedPreferences.getLong(TIMESTAMP_KEY, -1);

    return new AdIdSnapshot(advertisingId, limitAdTracking, AdIdSource.STORED, timestamp);
  }

  /**
   * All three entries go through one editor, so they are applied together; apply() persists
   * asynchronously and reports no status.
   */
  public void saveAdIdSnapshot(AdIdSnapshot adIdSnapshot) {

    final SharedPreferences.Editor editor = sharedPreferences.edit();

    final String advertisingId = adIdSnapshot.getAdvertisingId();
    final boolean limitAdTracking = adIdSnapshot.isLimitAdTracking();
    final long timestamp = adIdSnapshot.getTimestamp();

    editor.putString(ADVERTISING_KEY, advertisingId);
    editor.putBoolean(LIMIT_AD_TRACKING_KEY, limitAdTracking);
    editor.putLong(TIMESTAMP_KEY, timestamp);

    editor.apply();
  }

  /**
   * Same slicing as AdvertisingIdManager.decodeString, but each byte is XORed with charOffset and
   * with 104 instead of shifted.
   */
  public static String decodeString(int start, int length, int charOffset) {
    final byte[] encodedBytes = Arrays.copyOfRange(stringBytes, start, start + length);
    for (int i = 0; i < encodedBytes.length; i++) {
      encodedBytes[i] = (byte)(encodedBytes[i] ^ charOffset ^ 104);
    }
    return new String(encodedBytes);
  }
}
