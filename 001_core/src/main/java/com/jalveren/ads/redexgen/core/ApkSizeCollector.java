/*
 * Reports the size in bytes of the file at the app's publicSourceDir as a long signal; File.length
 * gives 0 when that file is missing.
 */
package com.jalveren.ads.redexgen.core;

import java.io.File;

public final class ApkSizeCollector implements Signal {

  public final AppInfoSource appSource;

  public ApkSizeCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    File sourceApk =
        new File(AppInfoSource.getContext(appSource).getApplicationInfo().publicSourceDir);
    return appSource.longValue(sourceApk.length());
  }
}
