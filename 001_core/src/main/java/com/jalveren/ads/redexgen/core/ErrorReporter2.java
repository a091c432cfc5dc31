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
    public static void reportError(final Throwable t) {
        final ErrorCallback handler = ErrorReporter2.errorHandler;
        if (handler != null) {
            handler.onError(t);
            return;
        }
        Log.e(ErrorReporter2.TAG, decode(0, 27, 87), t);
    }
    
    // XOR-decodes a slice of the string table
    public static String decode(final int n, final int n2, final int n3) {
        final byte[] copy = Arrays.copyOfRange(ErrorReporter2.stringBytes, n, n + n2);
        for (int i = 0; i < copy.length; ++i) {
            copy[i] ^= (byte)(n3 ^ 0x6C);
        }
        return new String(copy);
    }
    
    public static void initStrings() {
        ErrorReporter2.stringBytes = new byte[27];
    }
}
