/*
 * Boolean signal result. It stores the value with its timestamp and owner under
 * AttributeType.BOOLEAN and reports a fixed size of 8. It writes the value under a one-character
 * JSON key decoded from stringBytes, and compares with another result by Boolean equality.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanAttribute extends SignalResult<Boolean> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public BooleanAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, boolean value) {
        super(timestamp, attributeOwner, Boolean.valueOf(value), AttributeType.BOOLEAN);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        return 8;
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        // The key comes from the single stored byte with key 18. JSONObject.put returns the same
        // object it was given, so callers can chain.
        return json.put(decodeString(0, 1, 18), getValue());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Boolean> signalResult) {
        // Compares the boxed values, so both results must hold the same true or false to match.
        return getValue().equals(signalResult.getValue());
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with both the key and 0x34, so decoding with the same key
            // reverses the encoding.
            bytes[i] = (byte) (bytes[i] ^ key ^ 0x34);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{80};
    }
}
