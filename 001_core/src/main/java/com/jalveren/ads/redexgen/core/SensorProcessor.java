/*
 * Keeps, in static fields shared by every caller, copies of the latest accelerometer and gyroscope
 * readings, a count of update notifications per sensor, and a random capture id created on the
 * first notification. Every public accessor locks on the class, so getSnapshot reads the values
 * and counts as they stand at one moment.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

// Keeps the latest accelerometer and gyroscope values that the sensor listeners capture.
public final class SensorProcessor {
    @Nullable
    public static float[] accelerometerValues;
    @Nullable
    public static float[] gyroscopeValues;
    public static int accelerometerUpdates;
    public static int gyroscopeUpdates;
    @Nullable
    public static String sensorId;

    public static synchronized void setAccelerometerValues(float[] values) {
        // Cloning keeps the caller's later writes into its own array out of the stored reading.
        accelerometerValues = values.clone();
    }

    public static synchronized void setGyroscopeValues(float[] values) {
        gyroscopeValues = values.clone();
    }

    /**
     * Counts notifications only; the values arrive separately through setAccelerometerValues.
     */
    public static synchronized void onAccelerometerUpdated() {
        accelerometerUpdates++;
        startCapture();
    }

    public static synchronized void onGyroscopeUpdated() {
        gyroscopeUpdates++;
        startCapture();
    }

    /**
     * Runs under the caller's class lock; the id is set once, by whichever sensor reports first,
     * and this class never resets it.
     */
    private static void startCapture() {
        if (sensorId == null) {
            sensorId = UUID.randomUUID().toString();
        }
    }

    public static synchronized Map<String, String> getSnapshot() {
        Map<String, String> snapshot = new HashMap<>();
        // A sensor with no reading yet adds no keys, not even its count, so an empty map means
        // neither reading has arrived.
        if (accelerometerValues != null) {
            snapshot.put("accelerometer", Arrays.toString(accelerometerValues));
            snapshot.put("accelerometer_updates", String.valueOf(accelerometerUpdates));
        }
        if (gyroscopeValues != null) {
            snapshot.put("gyroscope", Arrays.toString(gyroscopeValues));
            snapshot.put("gyroscope_updates", String.valueOf(gyroscopeUpdates));
        }
        return snapshot;
    }

    // The id of this capture, once a sensor has reported.
    @Nullable
    public static synchronized String getSensorId() {
        return sensorId;
    }
}
