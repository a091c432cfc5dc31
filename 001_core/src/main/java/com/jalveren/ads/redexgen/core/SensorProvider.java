package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.hardware.SensorManager;

import javax.annotation.Nullable;

/**
 * Source of the sensor list signal; the signal looks the SensorManager up when it collects.
 */
public final class SensorProvider extends SignalCollector {
    public final Context context;
    @Nullable
    public SensorManager sensorManager;

    public SensorProvider(Context context, SignalConfig config) {
        super(context, config);
        this.context = context;
    }

    public static Context getContext(SensorProvider provider) {
        return provider.context;
    }

    public final Signal createSensorListSignal() {
        return new SensorListSignal(this);
    }
}
