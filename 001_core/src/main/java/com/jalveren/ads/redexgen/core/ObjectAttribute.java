/*
 * Signal result wrapping a Payload under AttributeType.OBJECT. Size and JSON are both delegated to
 * the payload, and the JSON is nested under one decoded key. Equality defers to the payload's own
 * comparison once both sides are known to be non-null.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectAttribute<T> extends SignalResult<Payload> {
    public static byte[] stringBytes;

    static {
        initStringBytes();
    }

    public ObjectAttribute(long timestamp, @Nullable AttributeOwner attributeOwner, Payload payload) {
        super(timestamp, attributeOwner, payload, AttributeType.OBJECT);
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final int getByteSize() {
        // The byte size is whatever the payload reports for itself.
        return getValue().getPayloadSize();
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final JSONObject writeJson(JSONObject json) throws JSONException {
        // The key is decoded from the one stored byte with key 21.
        return json.put(decodeString(0, 1, 21), getValue().toPayloadJson());
    }

    @Override // com.jalveren.ads.redexgen.core.SignalResult
    public final boolean isEqualTo(SignalResult<Payload> signalResult) {
        boolean equals;
        // Only when both payloads exist is isSamePayload called, so it is never given null.
        if (getValue() != null && signalResult.getValue() != null) {
            equals = getValue().isSamePayload(signalResult.getValue());
            return equals;
        }
        // Two null payloads match; a null payload and a non-null payload do not.
        equals = getValue() == null && signalResult.getValue() == null;
        return equals;
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts the key plus 31 from each byte, with wraparound in byte range.
            bytes[i] = (byte) (bytes[i] - key - 31);
        }
        return new String(bytes);
    }

    public static void initStringBytes() {
        stringBytes = new byte[]{-86};
    }
}
