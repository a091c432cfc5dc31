/*
 * Returns a list signal of service names, taking at most the configured maximum from the front of
 * the provider's services array and sorting them in natural String order; a null array gives
 * UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SortedPackageNamesSignal implements Signal {
    public final PackageInfoProvider context;

    public SortedPackageNamesSignal(PackageInfoProvider context) {
        this.context = context;
    }

    @Override
    public SignalResult collect() {
        if (PackageInfoProvider.getServices(context) == null) {
            return context.statusValue(SignalStatus.UNAVAILABLE);
        }
        List<String> result = new ArrayList<>();
        // The cap applies before sorting: with five services and getMaxNames() of 3, the first
        // three in array order are kept, then sorted. A zero or negative maximum yields an empty
        // list.
        int limit =
                Math.min(
                    PackageInfoProvider.getServices(context).length,
                    PackageInfoProvider.getSettings(context)
                            .getMaxNames());
        for (int i = 0; i < limit; i++)
        {
            result.add(PackageInfoProvider.getServices(context)[i].name);
        }
        Collections.sort(result);
        return context.listValue(result);
    }
}
