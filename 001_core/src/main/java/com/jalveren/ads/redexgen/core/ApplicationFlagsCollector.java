/*
 * Reports the application's flags bit field as an int signal, or UNAVAILABLE status when the
 * source captured no ApplicationInfo.
 */
package com.jalveren.ads.redexgen.core;

public final class ApplicationFlagsCollector implements Signal {

  public final AppInfoSource appSource;

  public ApplicationFlagsCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return AppInfoSource.getAppInfo(appSource) != null
        ? appSource.intValue(AppInfoSource.getAppInfo(appSource).flags)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
