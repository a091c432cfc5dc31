/*
 * Callable that computes a token for the host package, caches it in DefaultSignalSource, saves it
 * under the given preference key, then sets the shared init state to 2. It returns TRUE when every
 * step succeeds; any exception propagates out of call.
 */
package com.jalveren.ads.redexgen.core;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefsInitTask implements Callable {
  public final SharedPreferences preferences;
  public final AdContext context;
  public final String preferenceKey;

  public PrefsInitTask(AdContext context, SharedPreferences prefs, String dbid) {
    this.context = context;
    this.preferences = prefs;
    this.preferenceKey = dbid;
  }

  private final Boolean initialize() throws Exception {
    DefaultSignalSource.cacheToken(DefaultSignalSource.computeToken(this.context, this.context.getPackageName()));
    // Saves the cached token read back after cacheToken, not the local result; apply writes to
    // disk asynchronously.
    this.preferences.edit().putString(this.preferenceKey, DefaultSignalSource.getCachedToken()).apply();
    // Set last, so state 2 is reached only after the token is cached and queued for saving.
    DefaultSignalSource.getInitState().set(2);
    return Boolean.valueOf(true);
  }

  @Override
  public final Object call() throws Exception {
    return initialize();
  }
}
