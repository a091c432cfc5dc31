/*
 * Returns as a string signal the package that the package manager records as installer of the
 * provider context's own package, or UNAVAILABLE when there is no package manager.
 */
package com.jalveren.ads.redexgen.core;

public final class InstallerPackageSignal implements Signal {
    public final PackageInfoProvider context;

    public InstallerPackageSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        if (PackageInfoProvider.getPackageManager(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        // The own package name comes from the provider's context while the installer lookup goes
        // through its package manager.
        return
                context.stringValue(
                        PackageInfoProvider.getPackageManager(context)
                                .getInstallerPackageName(
                                        PackageInfoProvider.getContext(
                                                context).getPackageName()));
    }
}
