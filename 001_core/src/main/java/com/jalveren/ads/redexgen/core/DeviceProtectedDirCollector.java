/*
 * Reports deviceProtectedDataDir as a string signal. Below API 24 (N), where that field does not
 * exist, it returns UNSUPPORTED without reading ApplicationInfo. When no ApplicationInfo was
 * captured, it returns UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class DeviceProtectedDirCollector implements Signal {

  public final AppInfoSource appSource;

  public DeviceProtectedDirCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        ? appSource.statusValue(SignalStatus.UNSUPPORTED)
        : AppInfoSource.getAppInfo(appSource) != null
            ? appSource.stringValue(
                AppInfoSource.getAppInfo(appSource).deviceProtectedDataDir)
            : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
