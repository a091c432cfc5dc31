package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

public final class RequestedPermissionsSignal implements Signal {
    public final PackageInfoProvider context;

    public RequestedPermissionsSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        if (PackageInfoProvider.getRequestedPermissions(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        List<String> result = new ArrayList<>();
        // Takes the first getMaxNames() requested permissions in array order, unsorted.
        // A limit of zero or less gives an empty list; a null array reports UNAVAILABLE.
        int limit =
                Math.min(
                    PackageInfoProvider.getRequestedPermissions(
                            context)
                            .length,
                    PackageInfoProvider.getSettings(context)
                            .getMaxNames());
        for (
            int i = 0;
                i < limit;
                i++)
        {
            result.add(
                    PackageInfoProvider.getRequestedPermissions(
                            context)[i]);
        }
        return context.listValue(result);
    }
}
