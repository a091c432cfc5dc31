/*
 * Lists the names of the cached activities, in array order, as a list result, keeping at most the
 * configured maximum. A null activity array yields UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

public final class ActivityNamesSignal implements Signal {
    public final PackageInfoProvider provider;


    public ActivityNamesSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getActivities(provider) != null) {

            List<String> names = new ArrayList<>();
            // Number of names reported is capped by the configuration.
            int count = Math.min(PackageInfoProvider.getActivities(provider).length, PackageInfoProvider.getSettings(provider).getMaxNames());

            // With 10 activities and a maximum of 3, count is 3 and only the first three names are
            // added; a maximum of zero or less makes count non-positive, giving an empty list.
            for (int n = 0; n < count; n++) {

                names.add(PackageInfoProvider.getActivities(provider)[n].name);
            }

            return provider.listValue(names);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
