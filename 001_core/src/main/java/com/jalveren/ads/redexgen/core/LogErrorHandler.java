/*
 * Handles an error with a code in two ways: it logs the throwable to the Android error log, and it
 * reports the error as a warning through the owner's error reporter, wrapped in an AdException.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import java.util.Arrays;

public final class LogErrorHandler implements ErrorSink {
    public final AdContext owner;

    public LogErrorHandler(AdContext owner) {
        this.owner = owner;
    }

    @Override
    public final void logError(int code, Throwable error) {
        Log.e(decodeString(0, 17, 58), decodeString(29, 17, 53), error);
        // The wrapper keeps the original throwable so the reporter can get at it, and the code is
        // passed through unchanged.
        this.owner.getErrorReporter().logWarning(decodeString(17, 12, 76), code, new AdException(error));
    }

    /**
     * Subtracts keyByte + 65 from each byte. The slices used end at byte 46, the buffer length.
     */
    public static String decodeString(int index, int len, int keyByte) {
        byte[] sub = Arrays.copyOfRange(encodedBytes, index, index + len);
        for (int i = 0; i < sub.length; i++) sub[i] = (byte) (sub[i] - keyByte - 65);
        return new String(sub);
    }

    public static byte[] encodedBytes;

    static {
        initBuffer();
    }

    public static void initBuffer() {

        encodedBytes = new byte[46];
    }
}
