/*
 * Reports the app's minSdkVersion as an int signal. Below API 24 (N), which added that field, the
 * result is UNSUPPORTED, and a missing ApplicationInfo gives UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class MinSdkCollector implements Signal {

  public final AppInfoSource appSource;

  public MinSdkCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        ? appSource.statusValue(SignalStatus.UNSUPPORTED)
        : AppInfoSource.getAppInfo(appSource) != null
            ? appSource.intValue(AppInfoSource.getAppInfo(appSource).minSdkVersion)
            : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
