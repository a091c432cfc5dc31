/*
 * Reports the app's version code, or UNAVAILABLE without package info. The result type depends on
 * the platform: a long from API 28, an int below it.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class VersionCodeSignal implements Signal {
    public final PackageInfoProvider provider;


    public VersionCodeSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getPackageInfo(provider) != null) {

            // From API 28 the long value also carries the major version in its upper 32 bits,
            // which the older int field lacks.
            if (Build.VERSION.SDK_INT >= 28) {

                return provider.longValue(PackageInfoProvider.getPackageInfo(provider).getLongVersionCode());
            }
            else {

                return provider.intValue(PackageInfoProvider.getPackageInfo(provider).versionCode);
            }
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
