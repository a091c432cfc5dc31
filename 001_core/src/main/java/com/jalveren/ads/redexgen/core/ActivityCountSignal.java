/*
 * Reports how many activities the provider's cached activity array holds, as an int result, or an
 * UNAVAILABLE status when that array is null.
 */
package com.jalveren.ads.redexgen.core;

public final class ActivityCountSignal implements Signal {
    public final PackageInfoProvider provider;


    public ActivityCountSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getActivities(provider) != null) {

            // An empty array gives zero here, not UNAVAILABLE.
            return provider.intValue(PackageInfoProvider.getActivities(provider).length);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
