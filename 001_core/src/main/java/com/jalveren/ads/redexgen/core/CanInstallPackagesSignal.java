/*
 * Reports as a boolean signal whether the app may request package installs, giving an UNSUPPORTED
 * status below Android O and an UNAVAILABLE status when the provider has no package manager.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class CanInstallPackagesSignal implements Signal {

    public final PackageInfoProvider context;

    public CanInstallPackagesSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        // canRequestPackageInstalls only exists from API 26, so older devices must return here
        // before that call is reached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
                    this.context.statusValue(SignalStatus.UNSUPPORTED);
        }
        if (PackageInfoProvider.getPackageManager(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        return
                context.booleanValue(
                        PackageInfoProvider.getPackageManager(context)
                                .canRequestPackageInstalls());
    }
}
