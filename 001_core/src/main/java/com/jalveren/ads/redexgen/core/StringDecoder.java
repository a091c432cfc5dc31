package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class StringDecoder {
    public static byte[] encodedStrings;

    static {
        initEncodedStrings();
    }

    // Decodes a slice of encodedStrings by XOR-ing each byte with the key and 0x53.
    public static String decode(int offset, int length, int key) {
        byte[] copy = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ key ^ 0x53);
        }
        return new String(copy);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{};
    }
}
