/*
 * Holds the device's default Bluetooth adapter when the permission check passes, and hands out
 * Signal objects that read adapter state, scan state and bonded devices through it. The adapter is
 * chosen once in the constructor and is otherwise null, which providers detect through getAdapter.
 * The permission name comes from decodeString over the static byte table that the static
 * initializer sets up.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class BluetoothSignals extends SignalCollector {
    /**
     * Null when the permission check failed, or when BluetoothAdapter.getDefaultAdapter() returned
     * null on hardware without Bluetooth.
     */
    @Nullable public final BluetoothAdapter adapter;

    public BluetoothSignals(Context context, SignalConfig config) {
        super(context, config);
        if (hasBluetoothPermission(context)) {
            this.adapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            this.adapter = null;
        }
    }

    public static BluetoothAdapter getAdapter(BluetoothSignals signals) {
        return signals.adapter;
    }

    /**
     * Checks the permission for this process's own pid and uid, so the answer reflects only what
     * this app holds.
     */
    public static boolean hasBluetoothPermission(Context context) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String permissionToCheck = decodeString(0, 28, 35);
        return context.checkPermission(
                permissionToCheck, pid, uid
        ) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final Signal createAdapterStateValue() {
        return new AdapterStateProvider(this);
    }

    @SuppressLint({"MissingPermission", "CatchGeneralException"})
    public final Signal createScanStateValue() {
        return new ScanStateProvider(this);
    }

    /**
     * BondedDevicesProvider keeps this instance and reads the adapter through getAdapter each time
     * it is collected.
     */
    @SuppressLint("MissingPermission")
    public final Signal createBondedDevicesValue() {
        return new BondedDevicesProvider(this);
    }

    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    /**
     * Uses the same scheme as BluetoothDeviceInfo but with 0x77 as the fixed byte. A slice is
     * copied, and each byte is XORed with the low byte of seed and then with 0x77.
     */
    public static String decodeString(int start, int size, int seed) {
        byte[] encoded = Arrays.copyOfRange(
                encodedStrings, start, start + size
        );
        int index = 0;
        int state = 2;
        while (true) {
            switch (state) {
                case 2:
                    state = index < encoded.length ? 3 : 4;
                    continue;
                case 3:
                    encoded[index] ^= (byte) seed;
                    encoded[index] ^= 0x77;
                    index++;
                    state = 2;
                    continue;
                case 4:
                    return new String(encoded);
            }
        }
    }

    /**
     * The 28-byte length matches the single slice in use, decodeString(0, 28, ...).
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[28];
    }
}
