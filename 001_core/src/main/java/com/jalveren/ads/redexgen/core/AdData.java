/*
 * Immutable holder for a label and seven long values, with toMap() to turn them into string pairs.
 * The map keys are not literals: toMap() gets each one from decodeString(), which reads a slice of
 * the shared static encodedBytes array. The static initializer fills that array when the class
 * loads, so decodeString() always has an array to read.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AdData {

    public final String label;

    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final long value5;
    public final long value6;
    public final long value7;

    public AdData(String label, long value1, long value2, long value3, long value4, long value5, long value6, long value7) {
        this.label = label;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
    }

    /**
     * The EmptyTag argument is ignored. It only gives this overload a different signature from the
     * constructor above.
     */
    public AdData(String label, long value1, long value2, long value3, long value4, long value5, long value6, long value7, EmptyTag emptyTag) {
        this(label, value1, value2, value3, value4, value5, value6, value7);
    }

    /**
     * Each long is stored as its decimal text, so a value left at -1 becomes "-1". If two decoded
     * keys were equal, the later put would replace the earlier entry.
     */
    public final Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>(7);
        map.put(decodeString(0, 11, 124), this.label);
        map.put(decodeString(74, 15, 113), String.valueOf(this.value1));
        map.put(decodeString(61, 13, 111), String.valueOf(this.value2));
        map.put(decodeString(46, 15, 0), String.valueOf(this.value3));
        map.put(decodeString(11, 21, 72), String.valueOf(this.value4));
        map.put(decodeString(89, 15, 30), String.valueOf(this.value5));
        map.put(decodeString(32, 14, 51), String.valueOf(this.value6));
        map.put(decodeString(104, 17, 37), String.valueOf(this.value7));
        return map;
    }


    public static byte[] encodedBytes;

    // Decodes a slice of encodedBytes by subtracting the key.
    public static String decodeString(int offset, int length, int decryptKey) {
        // copyOfRange throws if offset+length is past the end of the array. The largest slice
        // toMap() asks for ends at 104+17=121, which is exactly the array length.
        byte[] decodedBytes = Arrays.copyOfRange(encodedBytes, offset, offset+length);
        for (int index = 0; index < decodedBytes.length; index++) {
            // The byte cast wraps the result into the signed byte range. For example, an encoded
            // 100 with key 1 gives 100-1-29=70.
            decodedBytes[index] = (byte) (decodedBytes[index] - decryptKey - 0x1D);
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(decodedBytes);
    }

    static {
        loadEncodedBytes();
    }

    /**
     * Allocates the 121-byte array that every decodeString() slice is read from.
     */
    public static void loadEncodedBytes() {
        encodedBytes = new byte[121];
    }
}
