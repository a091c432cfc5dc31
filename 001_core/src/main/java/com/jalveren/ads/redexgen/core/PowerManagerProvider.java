/*
 * Looks up the system PowerManager once, by a service name decoded from keyBytes, and hands it to
 * the idle, screen-on and power-save signals it creates. The lookup result may be null, and each
 * of those signals checks for that before use. isScreenOnFor lets ScreenOnSignal reach the private
 * screen check.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.Arrays;

public final class PowerManagerProvider extends SignalCollector {

    public final PowerManager powerManager;


    public PowerManagerProvider(Context context,
            SignalConfig settings)
    {
        super(context, settings);

        // The cast succeeds on null, so a failed lookup leaves powerManager null rather than
        // throwing.
        powerManager = (PowerManager) context.getSystemService(decryptString(0, 5, 85));
    }

    public static PowerManager getPowerManager(PowerManagerProvider provider) {

        return provider.powerManager;
    }

    // The isInteractive() result is discarded; isScreenOn() is always returned.
    @SuppressLint("DeprecatedMethod")
    private boolean isScreenOn() {

        if (Build.VERSION.SDK_INT >= 20) {

            powerManager.isInteractive();
        }

        return powerManager.isScreenOn();
    }

    /**
     * Static bridge so ScreenOnSignal, which holds only the provider, can call the private
     * isScreenOn; it dereferences powerManager, so callers check for null first.
     */
    public static boolean isScreenOnFor(PowerManagerProvider provider) {

        return provider.isScreenOn();
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int key) {

        byte[] data = Arrays.copyOfRange(keyBytes, offset, offset + length);

        for (int n = 0; n < data.length; n++) {

            data[n] = (byte) (data[n] ^ key ^ 26);
        }

        return new String(data);
    }

    public static byte[] keyBytes = null;

    static {

        initKeyBytes();
    }

    public static void initKeyBytes() {

        // Five bytes, the slice length read for the service name.
        keyBytes = new byte[5];
    }

    public final Signal deviceIdleSignal() {

        return new DeviceIdleSignal(this);
    }

    @TargetApi(20)
    public final Signal screenOnSignal() {

        return new ScreenOnSignal(this);
    }

    public final Signal powerSaveModeSignal() {

        return new PowerSaveModeSignal(this);
    }

}
