/*
 * Routes caught throwables to one static ErrorCallback when one is set, and otherwise logs them at
 * error level under the class's simple name. The handler is a plain static field, so the last
 * setErrorHandler call applies process-wide, and passing null sends reports back to the log.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.Arrays;

public final class ErrorReporter2 {
    public static ErrorCallback errorHandler;
    public static byte[] stringBytes;
    public static final String TAG;
    static {
        initStrings();
        TAG = ErrorReporter2.class.getSimpleName();
    }
    
    public static void setErrorHandler(final ErrorCallback errorCallback) {
        ErrorReporter2.errorHandler = errorCallback;
    }
    
    @SuppressLint({ "BadMethodUse-android.util.Log.e" })
    public static void reportError(final Throwable throwable) {
        final ErrorCallback handler = ErrorReporter2.errorHandler;
        if (handler != null) {
            handler.onError(throwable);
            return;
        }
        Log.e(ErrorReporter2.TAG, decode(0, 27, 87), throwable);
    }
    
    // XOR-decodes a slice of the string table
    public static String decode(final int offset, final int length, final int key) {
        final byte[] copy = Arrays.copyOfRange(ErrorReporter2.stringBytes, offset, offset + length);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= (byte)(key ^ 0x6C);
        }
        return new String(copy);
    }
    
    public static void initStrings() {
        ErrorReporter2.stringBytes = new byte[27];
    }
}
