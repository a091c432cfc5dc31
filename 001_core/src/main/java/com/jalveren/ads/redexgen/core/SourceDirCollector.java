/*
 * Reports the sourceDir path from the captured ApplicationInfo as a string signal, or UNAVAILABLE
 * status when none was captured.
 */
package com.jalveren.ads.redexgen.core;

public final class SourceDirCollector implements Signal {

  public final AppInfoSource appSource;

  public SourceDirCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return AppInfoSource.getAppInfo(appSource) != null
        ? appSource.stringValue(AppInfoSource.getAppInfo(appSource).sourceDir)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
