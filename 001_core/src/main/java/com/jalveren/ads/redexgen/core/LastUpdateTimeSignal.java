/*
 * Reports the package's lastUpdateTime, a millisecond timestamp from PackageInfo, as a long
 * result, or UNAVAILABLE when the provider could not fetch package info.
 */
package com.jalveren.ads.redexgen.core;

public final class LastUpdateTimeSignal implements Signal {
    public final PackageInfoProvider provider;


    public LastUpdateTimeSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getPackageInfo(provider) != null) {

            return provider.longValue(PackageInfoProvider.getPackageInfo(provider).lastUpdateTime);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
