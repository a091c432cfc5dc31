/*
 * Float signal result. It stores the value with its timestamp and owner under AttributeType.FLOAT
 * and reports 4 bytes. It writes the value under a one-character decoded JSON key. Two results
 * match when their values are within the tolerance from SignalConfig.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FloatAttribute extends SignalResult<Float> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public FloatAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, float value) {
        super(timestamp, attributeOwner, Float.valueOf(value), AttributeType.FLOAT);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        return 4;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        // The key is decoded from the one stored byte with key 114, and the boxed Float is stored
        // under it.
        return json.put(decodeString(0, 1, 114), getValue());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Float> signalResult) {
        // The check is strict on absolute difference. With a tolerance of 0.01, 1.000 and 1.005
        // match (0.005 < 0.01), but 1.00 and 1.02 do not.
        return Math.abs(getValue().floatValue() - signalResult.getValue().floatValue()) < SignalConfig.getFloatTolerance();
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 86 from each byte, with wraparound in byte range.
            bytes[i] = (byte) (bytes[i] - key - 86);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{62};
    }
}
