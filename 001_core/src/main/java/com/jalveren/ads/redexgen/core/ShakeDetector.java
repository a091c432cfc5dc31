/*
 * Registers this object's accelerometer and gyroscope listeners with the system SensorManager at
 * normal delay, and unregisters both on stop. start does nothing when the type list is empty or
 * the sensor service is missing; only whether the list is empty matters, not which types it holds.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

/**
 * Registers the accelerometer and gyroscope listeners while any sensor signal is switched on; the
 * listeners keep the values in SensorProcessor.
 */
public final class ShakeDetector {
    public final Context context;
    public final SignalMap signalMap;
    public final SignalMetrics metrics;
    public final AccelListener accelListener = new AccelListener();
    public final GyroListener gyroListener = new GyroListener();

    public ShakeDetector(Context context, SignalMap signalMap, SignalMetrics metrics) {
        this.context = context;
        this.signalMap = signalMap;
        this.metrics = metrics;
    }

    public final void start(List<SignalType> types) {
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (types.isEmpty() || sensorManager == null) {
            return;
        }
        // getDefaultSensor returns null on a device without that sensor; registerListener then
        // returns false for that listener only, and the other one stays registered.
        sensorManager.registerListener(this.accelListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this.gyroListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void stop(List<SignalType> types) {
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        // Both listeners are unregistered whatever the list holds, so calling this after a start
        // that registered nothing does no harm.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this.accelListener);
            sensorManager.unregisterListener(this.gyroListener);
        }
    }
}
