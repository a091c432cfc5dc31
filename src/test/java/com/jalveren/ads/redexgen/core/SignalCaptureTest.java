/*
 * Checks that the signal state in the config switches touch and motion capture on and off.
 * ConfigProvider.apply takes a JSON config whose signal section carries a state, 1 or 0, and an
 * empty list. Two ad rules for state ON are registered; then an off-and-on cycle leaves a
 * BiometricController active, with a window tap detector and an accelerometer listener. Setting
 * the state to 0 clears the active flag, removes the listener, and stops new taps from being
 * recorded.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSensorManager;

import adservice.AdServiceStub;

import java.util.Collections;
import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class SignalCaptureTest {
    @Test
    public void capturesTheRulesOfTheStateAndReleasesThemWhenOff() throws Exception {
        AdServiceStub stub = AdServiceStub.start();
        AdContext context = new AdContext(RuntimeEnvironment.getApplication());
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        try {
            new ConfigProvider().apply(context, config(1));
            BiometricSignalManager manager = BiometricSignalManager.instance.get();
            // Registers two rules, each tied to the ON state and the default metrics.
            for (int id : new int[] {10800, 10810}) {
                manager.ruleCollector.registerAd(new SignalRule(id, EnumSet.of(SignalState.ON),
                        Collections.singletonList(SignalMetrics.DEFAULT)));
            }
            // Capture is switched off and on again after the rules exist, and the checks below see
            // it active.
            new ConfigProvider().apply(context, config(0));
            new ConfigProvider().apply(context, config(1));
            BiometricController capture = manager.signalController.get();
            assertTrue(BiometricController.active.get());
            assertNotNull(BiometricController.getTapDetector(capture));
            assertTrue(sensors.hasListener(capture.shakeDetector.accelListener));
            // A touch on an Activity's window is captured with its coordinates.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // A touch at (12, 34) delivered through the window's callback is what the tap detector
            // must record.
            activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 34, 0));
            TapDetector taps = BiometricController.getTapDetector(capture);
            // The event is waited for rather than checked at once.
            BannerLoadTest.idleUntil(() -> taps.events.size() == 1);
            assertEquals(12f, taps.events.get(0).getX(), 0f);
            assertEquals(34f, taps.events.get(0).getY(), 0f);

            // State 0 clears the active flag and removes the accelerometer listener. A later touch
            // at (5, 6) leaves the event count at one.
            new ConfigProvider().apply(context, config(0));
            assertFalse(BiometricController.active.get());
            assertFalse(sensors.hasListener(capture.shakeDetector.accelListener));
            activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0));
            assertEquals(1, taps.events.size());
        } finally {
            stub.stop();
        }
    }

    /**
     * The signal section sits under one decoded key and holds the state and an empty array under
     * two others.
     */
    private static String config(int state) throws Exception {
        JSONObject signals = new JSONObject().put(BiometricSignalManager.decode(0, 2, 80), state)
                .put(BiometricSignalManager.decode(2, 2, 98), new JSONArray());
        return new JSONObject().put(BiometricSignalManager.decode(7, 2, 74), signals).toString();
    }
}
