/*
 * Reports whether the device is charging. It reads the last sticky broadcast that matches a
 * decoded filter action, then asks the holder to wrap the charging flag as a boolean result. When
 * there is no broadcast or it has no extras, it returns an UNAVAILABLE status instead. The static
 * block allocates the string table before any decoding runs.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Arrays;

public final class BatteryChargingSource implements Signal {
    public static byte[] stringBytes;
    public final AppContextHolder contextHolder;

    static {
        initStringBytes();
    }

    public BatteryChargingSource(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override // com.jalveren.ads.redexgen.core.Signal
    public final SignalResult collect() {
        Context context = AppContextHolder.getContext(this.contextHolder);
        // The action is decoded from bytes 9 through 45 of the 46-byte table, which covers its
        // final byte.
        IntentFilter filter = new IntentFilter(decodeString(9, 37, 81));
        // Sticky broadcast lookup: no receiver is registered
        Intent intent = context.registerReceiver(null, filter);
        // Stays null when no matching broadcast has been sent, so the UNAVAILABLE branch below
        // handles both missing cases.
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        if (extras != null) {
            // The key is decoded from bytes 0 through 8. Bundle.getBoolean returns false when the
            // key is absent.
            return this.contextHolder.booleanValue(extras.getBoolean(decodeString(0, 9, 82)));
        }
        return this.contextHolder.statusValue(SignalStatus.UNAVAILABLE);
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 19 from each byte, with wraparound in byte range. The text is
            // built with the platform default charset.
            bytes[i] = (byte) (bytes[i] - key - 19);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[46];
    }
}
