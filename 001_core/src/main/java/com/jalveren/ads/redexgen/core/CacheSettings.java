/*
 * Reads a stored timestamp, a duration and four boolean flags from the same settings store as
 * AdConfig, with key names decoded by this class's own decryptString. The two long getters return
 * -1 when the key is unset. keyBytes is set by the static initializer before any decode.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

import java.util.Arrays;

public final class CacheSettings {
    static {
        initKeys();
    }

    public static long getCachedTimestamp(Context context) {
        return AdConfigChecks.getSettings(context).getLong(decryptString(0x0, 0x19, 0x66), -1L);
    }

    public static boolean isFlagEnabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x7b, 0x27, 0x12), true);
    }

    public static long getCachedDuration(Context context) {
        return AdConfigChecks.getSettings(context).getLong(decryptString(0x4c, 0x1f, 0x1c), -1L);
    }

    public static boolean isFlagDisabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x19, 0x1d, 0x29), false);
    }

    public static boolean isSecondFlagDisabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x6b, 0x10, 0x40), false);
    }

    public static boolean isThirdFlagDisabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x36, 0x16, 0xa), false);
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int seed) {
        byte [] data = Arrays.copyOfRange(keyBytes, offset, offset + length);
        int state = 2;
        int index = 0;
        while (true) {
            switch (state) {
                case 0 :
                    // The mask here is 56 ^ seed, a different constant from AdConfig's, so the two
                    // decoders cannot share slices. For seed 0x66 the mask is 0x38 ^ 0x66 = 0x5e.
                    data[index] = (byte) (((byte) data[index]) ^ (56 ^ seed));
                    index++;
                    state = 2;
                    break;
                case 1 :
                    return new String(data);
                case 2 :
                    state = index < data.length ? 0 : 1;
                    break;
            }
        }
    }

    public static void initKeys() {
        // The largest slice, 0x7b + 0x27 = 123 + 39, ends exactly at 162.
        keyBytes = new byte[162];
    }

    public static byte[] keyBytes;
}
