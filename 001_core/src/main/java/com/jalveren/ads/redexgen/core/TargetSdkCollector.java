/*
 * Reports targetSdkVersion as an int signal. Below API 4 (Donut), where the field is absent, it
 * returns UNSUPPORTED. Otherwise a missing ApplicationInfo returns UNAVAILABLE status.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class TargetSdkCollector implements Signal {

  public final AppInfoSource appSource;

  public TargetSdkCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.DONUT
        ? appSource.statusValue(SignalStatus.UNSUPPORTED)
        : AppInfoSource.getAppInfo(appSource) != null
            ? appSource.intValue(AppInfoSource.getAppInfo(appSource).targetSdkVersion)
            : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
