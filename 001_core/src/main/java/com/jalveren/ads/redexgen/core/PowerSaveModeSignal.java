/*
 * Reports whether power-save mode is on as a boolean result. Below API 21 it returns UNSUPPORTED
 * before checking the power manager; on newer devices a null power manager yields UNAVAILABLE, so
 * the two cases stay distinct.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class PowerSaveModeSignal implements Signal {
    public final PowerManagerProvider provider;


    public PowerSaveModeSignal(PowerManagerProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        if (Build.VERSION.SDK_INT < 21) {

            return provider.statusValue(SignalStatus.UNSUPPORTED);
        }

        if (PowerManagerProvider.getPowerManager(provider) != null) {

            return provider.booleanValue(PowerManagerProvider.getPowerManager(provider).isPowerSaveMode());
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
