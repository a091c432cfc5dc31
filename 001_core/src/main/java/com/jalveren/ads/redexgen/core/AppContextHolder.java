/*
 * Keeps the Android Context it was built with on top of SignalCollector, and hands out a
 * BatteryChargingSource bound to this holder.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class AppContextHolder extends SignalCollector {
    public final Context context;

    public AppContextHolder(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
        this.context = context;
    }

    /**
     * Static accessor that lets the battery source reach the stored Context through its holder.
     */
    public static Context getContext(AppContextHolder appContextHolder) {
        return appContextHolder.context;
    }

    public final Signal createBatteryChargingSource() {
        return new BatteryChargingSource(this);
    }
}
