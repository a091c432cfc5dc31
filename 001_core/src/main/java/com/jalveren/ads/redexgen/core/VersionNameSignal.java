/*
 * Reports the versionName string from the cached package info, or UNAVAILABLE when that info could
 * not be fetched; a package with no version name passes null on to stringValue.
 */
package com.jalveren.ads.redexgen.core;

public final class VersionNameSignal implements Signal {
    public final PackageInfoProvider provider;


    public VersionNameSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getPackageInfo(provider) != null) {

            return provider.stringValue(PackageInfoProvider.getPackageInfo(provider).versionName);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
