/*
 * Holds a mutable long and the ValueArray that created it, so that ValueArray's concatenating
 * toString can render it.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class LongHolder {

    public static byte[] encodedStrings;
    public final ValueArray owner;
    public long value;

    public LongHolder(ValueArray owner, long value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final String toString() {
        // Places the number between two strings from decodeString, which subtracts the key and 28
        // from each copied byte.
        return decodeString(1, 2, 28) + this.value + decodeString(0, 1, 5);
    }

    // Decodes a string from the encoded byte table.
    public static String decodeString(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] - key - 28);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[3];
    }

    static {
        initEncodedStrings();
    }
}
