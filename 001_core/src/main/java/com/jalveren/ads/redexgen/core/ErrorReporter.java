package com.jalveren.ads.redexgen.core;

import android.util.Log;
import android.view.View;

import java.util.Arrays;

public final class ErrorReporter {
    public static void initStrings() {
        encodedStrings = new byte[]{-56, -60, -61, -9, -26, -21, -25, -16, -27, -25, -48, -25, -10, -7, -15, -12, -19, -127, 116, -121, 124, -119, 120, 114, -121, 120, -128, -125, 127, 116, -121, 120, 89, 116, 124, 127, 51, -121, -126, 51, -123, 120, -127, 119, 120, -123, 51, 97, 116, -121, 124, -119, 120, 51, -121, 120, -128, -125, 127, 116, -121, 120, 65, 51, 88, -128, -125, -121, -116, 51, 84, -127, 119, -123, -126, 124, 119, 51, 105, 124, 120, -118, 51, -118, 124, 127, 127, 51, 117, 120, 51, -123, 120, -121, -120, -123, -127, 120, 119, 65};
    }

    // Decodes a slice of encodedStrings by shifting each byte back by the given key plus 12.
    public static String decodeString(int offset, int length, int key) {
        // Fails if offset is negative or past the array end; if offset + length runs past the end,
        // the copy is padded with zero bytes.
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < copyOfRange.length; i++) {
            copyOfRange[i] = (byte) (((byte) (copyOfRange[i] - key)) - 12);
        }
        return new String(copyOfRange);
    }

    /**
     * Logs the throwable and returns an empty View, so the caller still has a view to attach.
     */
    public static View reportError(AdContext adContext, Throwable th) {
        logError(adContext, th);
        return new View(adContext);
    }

    public static void logError(AdContext adContext, Throwable th) {
        adContext.getErrorReporter().logWarning(decodeString(17, 15, 7), ErrorCodes.VIEW_CREATION_ERROR, new AdException(th));
        Log.e(decodeString(0, 17, 118), decodeString(32, 68, 7), th);
    }

    static {
        initStrings();
    }

    public static byte[] encodedStrings;
}
