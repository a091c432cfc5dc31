/*
 * Captures a snapshot of one Bluetooth device's name, bond state, type and class data, and exposes
 * it as a payload that can be compared, sized and written as JSON. The constructor reads each
 * field once from the BluetoothDevice, and getServiceFlags folds the class's service bits into one
 * int. isSamePayload, getPayloadSize and toPayloadJson all read the same six final fields.
 * getPayloadSize and toPayloadJson build their keys with the same decodeString slices of the
 * static byte table, so a key change must be made in both.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class BluetoothDeviceInfo implements Payload {
    public final String name;
    public final int bondState;
    public final int type;
    public final int deviceClass;
    public final int majorDeviceClass;
    public final int serviceFlags;

    @SuppressLint("MissingPermission")
    public BluetoothDeviceInfo(BluetoothDevice device) {
        this.name = device.getName();
        this.bondState = device.getBondState();
        // -1 marks a type that was not read. Below API 18 (Jelly Bean MR2),
        // BluetoothDevice.getType() is not available, so the value stays -1.
        int type = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            type = device.getType();
        }
        this.type = type;
        // getDeviceClass() carries both the major and minor class bits, while majorDeviceClass
        // keeps only the major part.
        this.deviceClass = device.getBluetoothClass().getDeviceClass();
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        this.majorDeviceClass = bluetoothClass.getMajorDeviceClass();
        this.serviceFlags = getServiceFlags(device.getBluetoothClass());
    }

    /**
     * Tests service bits 0 through 30 one at a time with hasService and sets the matching bit in
     * the result for each service present; bit 31 is never tested. For example, if only 1 << 19
     * and 1 << 21 are reported, the result is 0x280000.
     */
    public static int getServiceFlags(BluetoothClass bluetoothClass) {
        int index = 0;
        int state = 2;
        int serviceFlags = 0;
        while (true) {
            switch (state) {
                case 2:
                    // The bound of 31 stops before 1 << 31, which would set the int sign bit.
                    if (index < 31) {
                        state = 3;
                        break;
                    } else {
                        state = 6;
                        break;
                    }
                case 3:
                    int bitVal = 1;
                    int serviceVal = bitVal << index;
                    if (bluetoothClass.hasService(serviceVal)) {
                        state = 4;
                        break;
                    } else {
                        state = 5;
                        break;
                    }
                case 4:
                    // serviceVal is reset to 1 so that the shift rebuilds the same single-bit mask
                    // that was just tested.
                    serviceVal = 1;
                    int offset = index;
                    serviceFlags |= serviceVal << offset;
                    state = 5;
                    break;
                case 5:
                    index++;
                    state = 2;
                    break;
                case 6:
                    return serviceFlags;
            }
        }
    }

    /**
     * Compares the six fields in order and jumps to state 11 at the first mismatch. o must be a
     * BluetoothDeviceInfo, or the cast throws ClassCastException.
     */
    @Override
    public final boolean isSamePayload(Object o) {
        BluetoothDeviceInfo info = (BluetoothDeviceInfo) o;
        // name is the only field that can be null, so the first step picks a null-aware check: two
        // null names match, but a null and a non-null name do not.
        int state = this.name == null ? 2 : 3;
        boolean equal = false;
        while (true) {
            switch (state) {
                case 2:
                    // Own name is null, so the other name must be null too
                    state = info.name != null ? 11 : 4;
                    break;
                case 3:
                    state = this.name.equals(info.name) ? 4 : 11;
                    break;
                case 4:
                    state = this.bondState == info.bondState ? 5 : 11;
                    break;
                case 5:
                    state = this.type == info.type ? 6 : 11;
                    break;
                case 6:
                    state = this.deviceClass == info.deviceClass ? 7 : 11;
                    break;
                case 7:
                    state = this.majorDeviceClass == info.majorDeviceClass ? 8 : 11;
                    break;
                case 8:
                    state = this.serviceFlags == info.serviceFlags ? 9 : 11;
                    break;
                case 9:
                    equal = true;
                    state = 10;
                    break;
                case 10:
                    return equal;
                case 11:
                    equal = false;
                    state = 10;
                    break;
            }
        }
    }

    @SuppressLint("BadMethodUse-java.lang.String.length")
    @Override
    public final int getPayloadSize() {
        // Sum of key and value lengths; each int value counts as 4
        int size = 0;
        // A null name drops both the name key and its value from the total, while the five int
        // fields always add their key length plus 4.
        int state = this.name != null ? 2 : 4;
        while (true) {
            switch (state) {
                case 2:
                    // For example, a name of "Pixel" adds the first key's length plus 5.
                    size = decodeString(2, 1, 3).length() + this.name.length();
                    state = 3;
                    break;
                case 3:
                    return size
                            + (decodeString(3, 2, 46).length() + 4)
                            + (decodeString(7, 1, 79).length() + 4)
                            + (decodeString(5, 2, 1).length() + 4)
                            + (decodeString(8, 3, 10).length() + 4)
                            + (decodeString(0, 2, 79).length() + 4);
                case 4:
                    size = 0;
                    state = 3;
                    break;
            }
        }
    }

    /**
     * Builds a new JSONObject on each call with the same six keys that getPayloadSize counts.
     * JSONObject.put with a null value removes that key, so a null name leaves five entries.
     */
    @Override
    public final JSONObject toPayloadJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(decodeString(2, 1, 3), this.name);
        json.put(decodeString(3, 2, 46), this.bondState);
        json.put(decodeString(7, 1, 79), this.type);
        json.put(decodeString(5, 2, 1), this.deviceClass);
        json.put(decodeString(8, 3, 10), this.majorDeviceClass);
        json.put(decodeString(0, 2, 79), this.serviceFlags);
        return json;
    }

    /**
     * Shared byte table that every key slice is cut from; initEncodedStrings creates it in the
     * static initializer, before any key is built.
     */
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    /**
     * Copies size bytes starting at start, so the table itself never changes. Each copied byte is
     * XORed with the low byte of seed and then with 0x54, and the result becomes a String in the
     * platform default charset.
     */
    public static String decodeString(int start, int size, int seed) {
        int index = 0;
        int state = 2;
        byte[] encoded = Arrays.copyOfRange(encodedStrings, start, start + size);
        while (true) {
            switch (state) {
                case 2:
                    if (index < encoded.length) {
                        state = 3;
                        break;
                    } else {
                        state = 4;
                        break;
                    }
                case 3:
                    // XOR is associative and commutative, so the two steps give the same byte in
                    // either order.
                    encoded[index] ^= (byte) seed;
                    encoded[index] ^= 0x54;
                    index++;
                    state = 2;
                    break;
                case 4:
                    return new String(encoded);
            }
        }
    }

    /**
     * The 11-byte length covers every slice in use; the furthest one, decodeString(8, 3, ...),
     * ends exactly at index 11.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[11];
    }
}
