/*
 * Reports nativeLibraryDir as a string signal. The version check comes first: below API 9
 * (Gingerbread), which added the field, the result is UNSUPPORTED. Otherwise a missing
 * ApplicationInfo yields UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class NativeLibraryDirCollector implements Signal {

  public final AppInfoSource appSource;

  public NativeLibraryDirCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
        ? appSource.statusValue(SignalStatus.UNSUPPORTED)
        : AppInfoSource.getAppInfo(appSource) != null
            ? appSource.stringValue(
                AppInfoSource.getAppInfo(appSource).nativeLibraryDir)
            : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
