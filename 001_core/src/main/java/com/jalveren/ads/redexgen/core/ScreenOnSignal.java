/*
 * Reports the screen-on state as a boolean through PowerManagerProvider.isScreenOnFor, which needs
 * a non-null power manager. Without one, or below API 7, it returns UNAVAILABLE, not UNSUPPORTED.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class ScreenOnSignal implements Signal {
    public final PowerManagerProvider provider;


    public ScreenOnSignal(PowerManagerProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (PowerManagerProvider.getPowerManager(provider) != null && (Build.VERSION.SDK_INT >= 7)) {

            return provider.booleanValue(PowerManagerProvider.isScreenOnFor(provider));
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
