/*
 * Reports whether the device booted in safe mode as a boolean signal, or UNAVAILABLE when the
 * provider holds no package manager.
 */
package com.jalveren.ads.redexgen.core;

public final class SafeModeSignal implements Signal {
    public final PackageInfoProvider context;

    public SafeModeSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        if (PackageInfoProvider.getPackageManager(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        // The manager is fetched again here rather than kept from the null check.
        return
                context.booleanValue(
                        PackageInfoProvider.getPackageManager(context)
                                .isSafeMode());
    }
}
