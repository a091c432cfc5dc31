/*
 * Writes time-stamped info lines to the Android log, but only after enable() has set the shared
 * ENABLED flag, which no method here clears again. The format patterns and the log tag all come
 * from decodeString, so the static block must fill the byte table before DATE_FORMAT is built from
 * it.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLogger {
    public static byte[] encodedStrings;
    public static final DateFormat DATE_FORMAT;
    public static final AtomicBoolean ENABLED;

    static {
        initEncodedStrings();
        DATE_FORMAT = new SimpleDateFormat(decodeString(11, 12, 25), Locale.US);
        ENABLED = new AtomicBoolean();
    }

    public static String now() {
        return DATE_FORMAT.format(Calendar.getInstance().getTime());
    }

    public static void enable() {
        ENABLED.set(true);
    }

    /**
     * Returns at once while disabled, so no formatting is done; otherwise the line holds the
     * current time followed by the message.
     */
    public static void logInfo(String tag, String message) {
        String format;
        String logTag;
        if (!ENABLED.get()) {
            return;
        }
        format = String.format(Locale.US, decodeString(40, 6, 102), now(), message);
        logTag = decodeString(23, 17, 12);
        Log.i(logTag, format);
    }

    public static void logInfoWithTag(String tag, String message, String detail) {
        String format;
        String logTag;
        if (!ENABLED.get()) {
            return;
        }
        // Here the detail is placed before the message in the formatted line.
        format = String.format(Locale.US, decodeString(0, 11, 118), now(), detail, message);
        logTag = decodeString(23, 17, 12);
        Log.i(logTag, format);
    }

    // Decodes a string from the encoded byte table.
    public static String decodeString(int offset, int length, int key) {
        // Copies the range so the shared table is left untouched, then XORs each byte with the key
        // and 0x2d.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (copyOfRange[i] ^ key ^ 0x2d);
        }
        return new String(copyOfRange);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[46];
    }
}
