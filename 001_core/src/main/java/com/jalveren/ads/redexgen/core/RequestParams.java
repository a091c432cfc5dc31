/*
 * Holds an event name, extra string parameters and a variant tag, and flattens them into one map
 * for a request. Its keys and both variant values come from decodeString, which reads slices of a
 * 28-byte table that the static initializer creates before any constructor runs.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
    public final String eventName;
    public final Map<String, String> extraParams;
    public final String variant;
    public static byte[] keyBytes;

    static {
        initKeyBytes();
    }

    /**
     * The two-argument form always takes the false variant.
     */
    public RequestParams(String eventName, Map<String, String> extraParams) {
        this(eventName, extraParams, false);
    }

    /**
     * The flag picks one of two one-byte slices: offset 0 when true, offset 17 when false.
     */
    public RequestParams(String eventName, Map<String, String> extraParams, boolean isDefaultVariant) {
        this.eventName = eventName;
        this.extraParams = extraParams;
        this.variant = isDefaultVariant ? decodeString(0, 1, 34) : decodeString(17, 1, 25);
    }

    public final Map<String, String> toMap() {
        // Builds a new map on each call, so changing the result leaves this object's fields
        // untouched.
        Map<String, String> map = new HashMap();
        map.put(decodeString(18, 10, 48), this.eventName);
        map.put(decodeString(1, 16, 60), this.variant);
        // Extras go in last, so an extra whose key matches the name or variant key replaces that
        // entry; null extraParams makes putAll throw NullPointerException.
        map.putAll(this.extraParams);
        return map;
    }

    // Decodes an obfuscated string stored in keyBytes.
    public static String decodeString(int offset, int length, int key) {
        // The furthest slice used, offset 18 with length 10, ends at 28, the table's size.
        byte[] bytes = Arrays.copyOfRange(keyBytes, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // The key and 0x39 combine into one mask; for key 34 (0x22) the mask is 0x1B.
            bytes[index] = (byte) (bytes[index] ^ key ^ 0x39);
        }
        return new String(bytes);
    }

    public static void initKeyBytes() {
        keyBytes = new byte[28];
    }
}
