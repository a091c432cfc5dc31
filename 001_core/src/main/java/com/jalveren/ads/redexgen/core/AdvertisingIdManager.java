/*
 * Keeps a process-wide cached advertising id snapshot and attribution id, and refreshes them from
 * storage, system overrides and two lookup sources. refresh first copies both stored values into
 * the atomic caches. It returns early if an override applied or if the cached id is younger than
 * the age from CacheSettings. Otherwise it queries AdIdProvider and AdvertisingIdLoader in an
 * order chosen by a CacheSettings flag, with the second source consulted only when the first gave
 * no id. A non-empty result is cached and persisted, and any throwable is logged as a warning
 * rather than thrown.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingIdManager {

  // Must be initialized before the default attribution id below is decoded.
  public static byte[] stringBytes;
  static { stringBytes = new byte[32]; }

  /**
   * Holds null only until the first loadFromStore; getAdIdSnapshot turns null into
   * AdIdSnapshot.empty().
   */
  public static final AtomicReference<AdIdSnapshot> cachedAdIdSnapshot = new AtomicReference<>();

  public static final AtomicReference<String> cachedAttributionId = new AtomicReference<>(decodeString(0, 0, 111));

  /**
   * Falls back to the same decoded default used to seed the cache when the cache holds null.
   */
  public static String getAttributionId() {
    final String attributionId = cachedAttributionId.get();
    return attributionId != null ? attributionId : decodeString(0, 0, 111);
  }

  public static AdIdSnapshot getAdIdSnapshot() {
    final AdIdSnapshot adIdSnapshot = cachedAdIdSnapshot.get();
    return adIdSnapshot != null ? adIdSnapshot : AdIdSnapshot.empty();
  }

  @SuppressLint("CatchGeneralException")
  public static void refresh(AdContext adSdkContext) {
    try {
      AdvertisingIdStore advertisingIdStore =
          new AdvertisingIdStore(adSdkContext);

      // Loading first lets the freshness check below see the persisted snapshot, and lets
      // overrides applied next replace what was loaded.
      loadFromStore(advertisingIdStore);

      // An override ends the refresh, so no lookup or store write happens and override values live
      // only in memory.
      if (applyOverrides()) {
        return;
      }

      final AdIdSnapshot cachedSnapshot = cachedAdIdSnapshot.get();

      // A snapshot without an id counts as stale: its timestamp becomes -1, fails the > 0 test and
      // forces a lookup.
      final long cachedTimestamp =
          cachedSnapshot != null && !TextUtils.isEmpty(cachedSnapshot.getAdvertisingId())
              ? cachedSnapshot.getTimestamp()
              : -1;

      // Example: cached at 1000, now 4000 and CacheSettings returns 5000 gives age 3000 < 5000, so
      // the cached id is kept and nothing is fetched.
      if (cachedTimestamp > 0
          && System.currentTimeMillis() - cachedTimestamp
          < CacheSettings.getCachedTimestamp(adSdkContext)) {
        return;
      }

      final AdIdSnapshot updatedAdIdSnapshot;
      // When isThirdFlagDisabled is false the provider goes first and the loader is the fallback;
      // otherwise the order flips. Each fetch returns a snapshot that already has an id unchanged.
      if (!CacheSettings.isThirdFlagDisabled(adSdkContext)) {
        final AdIdSnapshot providedAdIdSnapshot =
            fetchFromProvider(adSdkContext, null /* adIdSnapshot */);

        updatedAdIdSnapshot =
            fetchFromLoader(adSdkContext, providedAdIdSnapshot, advertisingIdStore);
      } else {
        final AdIdSnapshot loadedAdIdSnapshot =
            fetchFromLoader(adSdkContext, null /* adIdSnapshot */, advertisingIdStore);

        updatedAdIdSnapshot =
            fetchFromProvider(adSdkContext, loadedAdIdSnapshot);
      }

      // On an empty result the cache keeps what loadFromStore set and nothing is written.
      if (updatedAdIdSnapshot == null
          || TextUtils.isEmpty(updatedAdIdSnapshot.getAdvertisingId())) {
        return;
      }

      // Memory is updated before saveAdIdSnapshot issues its asynchronous SharedPreferences write.
      cachedAdIdSnapshot.set(updatedAdIdSnapshot);
      advertisingIdStore.saveAdIdSnapshot(updatedAdIdSnapshot);
    } catch (Throwable e) {
      // Catching Throwable keeps even Errors from reaching the caller; the failure is reported
      // with ID_UPDATE_FAILURE.
      adSdkContext.getErrorReporter().logWarning(decodeString(13, 7, 23), ErrorCodes.ID_UPDATE_FAILURE, new AdException(e));
    }
  }

  /**
   * Queries AdvertisingIdLoader through the content resolver only when isSecondFlagDisabled is
   * true and the given snapshot lacks an id. A non-null attribution id from the query is cached
   * and persisted. A new LOADER snapshot replaces the input only when the input has no id and the
   * query returned a non-empty id; otherwise the input, possibly null, is returned.
   */
  @SuppressLint("CatchGeneralException")
  @Nullable
  public static AdIdSnapshot fetchFromLoader(
      AdContext adSdkContext,
      @Nullable AdIdSnapshot adIdSnapshot,
      AdvertisingIdStore advertisingIdStore) {
    AdvertisingIdInfo advertisingIdInfo = null;

    try {
      if (CacheSettings.isSecondFlagDisabled(adSdkContext)) {
        if (adIdSnapshot == null
            || TextUtils.isEmpty(adIdSnapshot.getAdvertisingId())) {
          advertisingIdInfo =
              AdvertisingIdLoader.queryAdvertisingInfo(adSdkContext.getContentResolver());
        }
      }
    } catch (Throwable e) {
      // After a loader failure advertisingIdInfo stays null, so both blocks below are skipped and
      // the input snapshot is returned.
      adSdkContext.getErrorReporter().logWarning(decodeString(13, 7, 23), ErrorCodes.LOADER_FAILURE, new AdException(e));
    }

    if (advertisingIdInfo != null && advertisingIdInfo.attributionId != null) {
      cachedAttributionId.set(advertisingIdInfo.attributionId);
      advertisingIdStore.saveAttributionId(advertisingIdInfo.attributionId);
    }

    if ((adIdSnapshot == null || TextUtils.isEmpty(adIdSnapshot.getAdvertisingId()))
        && advertisingIdInfo != null
        && !TextUtils.isEmpty(advertisingIdInfo.advertisingId)) {
      adIdSnapshot = new AdIdSnapshot(
              advertisingIdInfo.advertisingId,
              advertisingIdInfo.limitAdTracking,
              AdIdSource.LOADER);
    }

    return adIdSnapshot;
  }

  /**
   * Asks AdIdProvider only when the given snapshot is null or has an empty id; on failure it logs
   * and returns the input unchanged, which may be null.
   */
  @SuppressLint("CatchGeneralException")
  @Nullable
  public static AdIdSnapshot fetchFromProvider(
      AdContext adSdkContext,
      @Nullable AdIdSnapshot adIdSnapshot) {
    try {
      if (adIdSnapshot == null
          || TextUtils.isEmpty(adIdSnapshot.getAdvertisingId())) {
        adIdSnapshot = AdIdProvider.fetchAdIdSnapshot(adSdkContext);
      }
    } catch (Throwable e) {
      adSdkContext.getErrorReporter().logWarning(decodeString(13, 7, 23), ErrorCodes.PROVIDER_FAILURE, new AdException(e));
    }

    return adIdSnapshot;
  }

  /**
   * When SystemOverrides is enabled, reads one override into the attribution id and another into
   * the snapshot, and returns true if either key was present. The snapshot override gets
   * limitAdTracking false and source OVERRIDE, and the decoded default is used when the override
   * value is null.
   */
  public static boolean applyOverrides() {
    boolean applied = false;

    if (SystemOverrides.isEnabled()) {
      if (SystemOverrides.hasOverride(decodeString(20, 12, 70))) {
        applied = true;
        cachedAttributionId.set(SystemOverrides.getOverride(decodeString(20, 12, 70)));
      }
    }

    if (SystemOverrides.isEnabled()) {
      if (SystemOverrides.hasOverride(decodeString(0, 13, 52))) {
        final String advertisingId = SystemOverrides.getOverride(decodeString(0, 13, 52));
        applied = true;
        cachedAdIdSnapshot.set(
            new AdIdSnapshot(
                advertisingId != null ? advertisingId : decodeString(0, 0, 111),
                false /* limitAdTracking */,
                AdIdSource.OVERRIDE));
      }
    }
    return applied;
  }

  /**
   * Overwrites both caches with stored values, so an earlier in-memory override is discarded until
   * applyOverrides runs again.
   */
  public static void loadFromStore(AdvertisingIdStore advertisingIdStore) {
    final AdIdSnapshot adIdSnapshot = advertisingIdStore.loadAdIdSnapshot();
    cachedAdIdSnapshot.set(adIdSnapshot);
    final String attributionId = advertisingIdStore.loadAttributionId();
    cachedAttributionId.set(attributionId);
  }

  /**
   * Copies length bytes of stringBytes from start, subtracts charOffset + 52 from each with byte
   * wraparound, and builds a String in the platform default charset. Arrays.copyOfRange pads with
   * zero bytes when start + length passes the array end.
   */
  public static String decodeString(int start, int length, int charOffset) {
    final byte[] encodedBytes = Arrays.copyOfRange(stringBytes, start, start + length);
    for (int i = 0; i < encodedBytes.length; i++) {
      encodedBytes[i] = (byte)(encodedBytes[i] - charOffset - 52);
    }
    return new String(encodedBytes);
  }
}
