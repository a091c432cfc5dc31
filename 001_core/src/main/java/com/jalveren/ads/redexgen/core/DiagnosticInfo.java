/*
 * Holds counters and timestamps for a session and renders them as one line of text. toString is
 * synchronized and builds the line from the fields, with separators decoded from the two-byte
 * encodedStrings table.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class DiagnosticInfo {
    public static byte[] encodedStrings;
    public int attempts;
    public long firstSeenMillis;
    public long lastSeenMillis;
    public String sessionId;
    public String sessionName;
    public String sessionTag;

    @Override
    public synchronized String toString() {
        // sessionName and sessionId are joined with no separator between them. attempts,
        // firstSeenMillis and lastSeenMillis are each preceded by the separator at index 0.
        return sessionTag + decodeString(1, 1, 44) + sessionName + sessionId + decodeString(0, 1, 89) + attempts + decodeString(0, 1, 89) + firstSeenMillis + decodeString(0, 1, 89) + lastSeenMillis;
    }

    public static void initStrings() {
        encodedStrings = new byte[]{-93, -124};
    }

    static {
        initStrings();
    }

    /**
     * Subtracts key and 42 from each copied byte, wrapping within the byte range, which reverses
     * an addition of the same amounts.
     */
    public static String decodeString(int start, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(encodedStrings, start, start + length);
        int i = 0;

        for (; ; ) {
            switch (2) {
                case 2:
                    if (i < bytes.length) {
                        bytes[i] = (byte) (bytes[i] - key - 42);
                        i++;
                        break;
                    } else {
                        return (String) new String((byte[]) bytes);
                    }
            }
        }
    }
}
