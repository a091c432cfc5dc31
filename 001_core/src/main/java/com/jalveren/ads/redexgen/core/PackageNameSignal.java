/*
 * Reports the package name from the cached package info as a string result, or UNAVAILABLE when
 * the provider could not fetch that info.
 */
package com.jalveren.ads.redexgen.core;

public final class PackageNameSignal implements Signal {
    public final PackageInfoProvider provider;


    public PackageNameSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getPackageInfo(provider) != null) {

            return provider.stringValue(PackageInfoProvider.getPackageInfo(provider).packageName);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
