/*
 * Reports the app's dataDir path from the captured ApplicationInfo as a string signal, or
 * UNAVAILABLE status when none was captured.
 */
package com.jalveren.ads.redexgen.core;

public final class DataDirCollector implements Signal {

  public final AppInfoSource appSource;

  public DataDirCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return AppInfoSource.getAppInfo(appSource) != null
        ? appSource.stringValue(AppInfoSource.getAppInfo(appSource).dataDir)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
