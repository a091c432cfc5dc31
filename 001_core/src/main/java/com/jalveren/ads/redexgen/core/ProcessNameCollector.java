/*
 * Reports the app's processName from the captured ApplicationInfo as a string signal, or
 * UNAVAILABLE status when none was captured.
 */
package com.jalveren.ads.redexgen.core;

public final class ProcessNameCollector implements Signal {

  public final AppInfoSource appSource;

  public ProcessNameCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return AppInfoSource.getAppInfo(appSource) != null
        ? appSource.stringValue(AppInfoSource.getAppInfo(appSource).processName)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
