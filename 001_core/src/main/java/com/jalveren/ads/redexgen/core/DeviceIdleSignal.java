/*
 * Reports whether the device is in idle mode as a boolean result.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;

public final class DeviceIdleSignal implements Signal {
    public final PowerManagerProvider provider;


    public DeviceIdleSignal(PowerManagerProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect() {

        // The version check runs first, so below API 23 the result is UNSUPPORTED even when no
        // power manager exists; on newer devices a null power manager gives UNAVAILABLE.
        if (Build.VERSION.SDK_INT < 23) {

            return provider.statusValue(SignalStatus.UNSUPPORTED);
        }

        if (PowerManagerProvider.getPowerManager(provider) != null) {

            return provider.booleanValue(PowerManagerProvider.getPowerManager(provider).isDeviceIdleMode());
        }
        else {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
    }

}
