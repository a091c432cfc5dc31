/*
 * Reports how many services PackageInfoProvider lists, as an int signal value built by that
 * provider.
 */
package com.jalveren.ads.redexgen.core;

public final class ServiceCountSignal implements Signal {
    public final PackageInfoProvider context;

    public ServiceCountSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        // A null services array gives an UNAVAILABLE status, while an empty array is still
        // reported as a count of zero.
        if (PackageInfoProvider.getServices(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        return
                context.intValue(
                        PackageInfoProvider.getServices(context).length);
    }
}
