/*
 * Counts the permissions that the package described by PackageInfoProvider requests, and reports
 * the count as an int signal.
 */
package com.jalveren.ads.redexgen.core;

public final class RequestedPermissionCountSignal implements Signal {
    public final PackageInfoProvider context;

    public RequestedPermissionCountSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        // A null permission array reports UNAVAILABLE, not zero; an empty array gives a count of
        // 0.
        if (PackageInfoProvider.getRequestedPermissions(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        return
                context.intValue(
                        PackageInfoProvider.getRequestedPermissions(
                                context)
                                .length);
    }
}
