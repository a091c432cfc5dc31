/*
 * Reports the publicSourceDir path from the captured ApplicationInfo as a string signal, or
 * UNAVAILABLE status when no ApplicationInfo was captured.
 */
package com.jalveren.ads.redexgen.core;

public final class PublicSourceDirCollector implements Signal {

  public final AppInfoSource appSource;

  public PublicSourceDirCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return AppInfoSource.getAppInfo(appSource) != null
        ? appSource.stringValue(AppInfoSource.getAppInfo(appSource).publicSourceDir)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
