/*
 * Single access point for device signals. createSignalSource builds a new DefaultSignalSource with
 * a fresh ConfigProvider on every call. getSignalsSafely uses a non-caching source and turns any
 * Throwable into an error report plus the default request params. getCachedSignals passes straight
 * through to DefaultSignalSource's static cache.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Map;

public final class SignalManager {
  /**
   * Public and non-final, so it can be replaced; getInstance returns whatever it holds at that
   * moment.
   */
  public static SignalManager instance = new SignalManager();

  @VisibleForTesting
  public SignalManager() {
  }

  public static SignalManager getInstance() {
    return instance;
  }

  @Nullable
  public static Map<String, String> getCachedSignals() {
    return DefaultSignalSource.getCachedSignals();
  }

  @SuppressLint("InstanceMethodCanBeStatic")
  public final SignalSource createSignalSource(AdContext adSdkContext, boolean cacheSignals) {
    // Nothing is reused: each call creates a new source and a new config provider.
    return new DefaultSignalSource(adSdkContext, cacheSignals, new ConfigProvider());
  }

  // Falls back to the default request params if collecting signals fails.
  @SuppressLint({"CatchGeneralException"})
  public final Map<String, String> getSignalsSafely(AdContext adSdkContext) {
    try {
      return createSignalSource(adSdkContext, false).getSignals();
    } catch (Throwable th) {
      // Catching Throwable also covers Errors, so even a failing class load yields the defaults
      // instead of reaching the caller.
      adSdkContext.getErrorReporter().onError(th);
      return DefaultRequestParams.getDefaultParams(adSdkContext);
    }
  }
}
