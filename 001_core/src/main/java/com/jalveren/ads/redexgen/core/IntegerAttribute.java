/*
 * Integer signal result. It stores the value with its timestamp and owner under
 * AttributeType.INTEGER and reports 4 bytes. It writes the value under a one-character decoded
 * JSON key, and compares by exact Integer equality.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegerAttribute extends SignalResult<Integer> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public IntegerAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, int value) {
        super(timestamp, attributeOwner, Integer.valueOf(value), AttributeType.INTEGER);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        return 4;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        // The key is decoded from the single stored byte with key 96, and the boxed Integer goes
        // under it.
        return json.put(decodeString(0, 1, 96), getValue());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Integer> signalResult) {
        // Compares with Integer.equals, which checks numeric value rather than identity, so equal
        // values outside the boxing cache still match.
        return getValue().equals(signalResult.getValue());
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 92 from each byte, with wraparound in byte range.
            bytes[i] = (byte) (bytes[i] - key - 92);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{50};
    }
}
