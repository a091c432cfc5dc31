/*
 * Forwards each accelerometer reading to SensorProcessor, storing the raw values first and then
 * running the update hook, so the hook sees the new reading.
 */
package com.jalveren.ads.redexgen.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class AccelListener implements SensorEventListener {
    public AccelListener() {
    }

    /**
     * The SensorHelperStub argument is ignored; this only delegates to the no-argument
     * constructor.
     */
    public AccelListener(SensorHelperStub helper) {
        this();
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        SensorProcessor.setAccelerometerValues(values);
        SensorProcessor.onAccelerometerUpdated();
    }

    /**
     * Accuracy changes are ignored; only new readings are forwarded.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }
}
