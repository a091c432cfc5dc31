/*
 * Reports the config's preferred name as a string signal. The value comes from SignalConfig rather
 * than the package manager, and null yields UNAVAILABLE status.
 */
package com.jalveren.ads.redexgen.core;

public final class InstallerSourceCollector implements Signal {

  public final AppInfoSource appSource;

  public InstallerSourceCollector(AppInfoSource appSource) {
    this.appSource = appSource;
  }

  @Override
  public final SignalResult collect() {
    String installationSource = AppInfoSource.getConfig(appSource).getPreferredName();
    return installationSource != null
        ? appSource.stringValue(installationSource)
        : appSource.statusValue(SignalStatus.UNAVAILABLE);
  }
}
