/*
 * IOException that wraps any Throwable and keeps it as the cause. Its message is built from
 * decoded text, the throwable's simple class name, more decoded text and the throwable's own
 * message.
 */
package com.jalveren.ads.redexgen.core;

import java.io.IOException;
import java.util.Arrays;

public final class ThrowableWrapper extends IOException {

    public static byte[] lookupBytes;

    public ThrowableWrapper(Throwable e) {
        super(decode(2, 11, 67) + e.getClass().getSimpleName() + decode(0, 2, 38) + e.getMessage(), e);
    }

    /**
     * Copies len bytes of lookupBytes from start, XORs each with key and then with 84, and builds
     * a String in the default charset.
     */
    public static String decode(int start, int len, int key) {
        byte[] bytes = Arrays.copyOfRange(lookupBytes, start, start + len);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key ^ 84);
        }
        return new String(bytes);
    }

    static {
        initLookupBytes();
    }

    public static void initLookupBytes() {
        lookupBytes = new byte[]{72, 82, 66, 121, 114, 111, 103, 114, 116, 99, 114, 115, 55};
    }
}
