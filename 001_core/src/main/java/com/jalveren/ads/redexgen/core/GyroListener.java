/*
 * Forwards each gyroscope reading to SensorProcessor, storing the values before running the
 * gyroscope update hook, as AccelListener does for the accelerometer.
 */
package com.jalveren.ads.redexgen.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class GyroListener implements SensorEventListener {
    public GyroListener() {
    }

    /**
     * The helper argument is ignored.
     */
    public GyroListener(SensorHelperStub helper) {
        this();
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        SensorProcessor.setGyroscopeValues(values);
        SensorProcessor.onGyroscopeUpdated();
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }
}
