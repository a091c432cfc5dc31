/*
 * Reports the package's baseRevisionCode as an int result, but only when package info was fetched
 * and the device runs API level 22 or higher. Otherwise it returns UNAVAILABLE, so old devices and
 * missing info look the same.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class BaseRevisionCodeSignal implements Signal {
    public final PackageInfoProvider provider;


    public BaseRevisionCodeSignal(PackageInfoProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PackageInfoProvider.getPackageInfo(provider) != null && (Build.VERSION.SDK_INT >= 22)) {

            return provider.intValue(PackageInfoProvider.getPackageInfo(provider).baseRevisionCode);
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
