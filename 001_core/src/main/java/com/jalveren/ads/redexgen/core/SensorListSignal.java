/*
 * Lists every sensor the device reports, each wrapped in a SensorInfo object, as an object-list
 * result. Each collect call looks up SensorManager again by a service name decoded from keyBytes
 * and stores it in the provider's sensorManager field, so signals sharing the provider see the
 * latest lookup. Below API 20 it returns UNSUPPORTED, and a null manager yields UNAVAILABLE.
 */
package com.jalveren.ads.redexgen.core;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.jalveren.ads.internal.botdetection.signals.model.signal_value.ICustomObjectSignalValueDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SensorListSignal implements Signal {
    public final SensorProvider provider;


    public SensorListSignal(SensorProvider provider) {

        this.provider = provider;
    }

    @Override
    public final SignalResult collect()
        throws Exception
    {
        // The lookup runs before the version check, so the provider field is overwritten even when
        // the result is UNSUPPORTED.
        provider.sensorManager = (SensorManager) SensorProvider.getContext(provider).getSystemService(decryptString(0, 6, 66));

        if (Build.VERSION.SDK_INT < 20) {

            return provider.statusValue(SignalStatus.UNSUPPORTED);
        }

        if (provider.sensorManager == null) {

            return provider.statusValue(SignalStatus.UNAVAILABLE);
        }
        else {

            // TYPE_ALL requests sensors of every type; an empty list gives an empty object list,
            // not UNAVAILABLE.
            final List<Sensor> sensorList = provider.sensorManager.getSensorList(Sensor.TYPE_ALL);
            List<ICustomObjectSignalValueDef> sensors = new ArrayList<>();

            for (Sensor sensor : sensorList) {

                sensors.add(new SensorInfo(sensor));
            }

            return provider.objectListValue(sensors);
        }
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int key) {

        byte[] data = Arrays.copyOfRange(keyBytes, offset, offset + length);

        for (int n = 0; n < data.length; n++) {

            data[n] = (byte) (data[n] ^ key ^ 45);
        }

        return new String(data);
    }

    public static byte[] keyBytes = null;

    static {

        initKeyBytes();
    }

    public static void initKeyBytes() {

        // Six bytes, the slice length decoded for the service name.
        keyBytes = new byte[6];
    }

}
