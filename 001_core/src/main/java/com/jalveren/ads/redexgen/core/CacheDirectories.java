/*
 * Resolves the directory for cached files. It prefers a per-package folder on external storage,
 * then falls back to the app cache directory, and last to a path built from the package name.
 * getCacheDir holds the fallback chain, getExternalCacheDir builds and creates the external
 * folder, and getDiskCacheDir appends one more segment. Path parts and log texts come from
 * decodeString over a static byte table that the static block fills.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

public final class CacheDirectories {
    public static final String TAG;
    public static byte[] encodedStrings;

    @Nullable
    public static File getExternalCacheDir(final Context context) {
        final File dataDir = new File(new File(Environment.getExternalStorageDirectory(), decodeString(5, 7, 30)), decodeString(29, 4, 113));
        final File adDir = new File(new File(dataDir, context.getPackageName()), decodeString(0, 5, 120));
        // A missing folder is created along with its parents. If that fails, the method logs and
        // returns null so that getCacheDir can fall back.
        if (!adDir.exists() && !adDir.mkdirs()) {
            Log.w(TAG, decodeString(111, 41, 63));
            return null;
        }
        return adDir;
    }

    public static File getCacheDir(final Context context, final boolean externalStorage) {
        File appCacheDir = null;
        String extStorageState;
        try {
            extStorageState = Environment.getExternalStorageState();
        } catch (final NullPointerException e) {
            extStorageState = decodeString(12, 0, 23);
        }
        if (externalStorage && decodeString(104, 7, 49).equals(extStorageState)) {
            appCacheDir = getExternalCacheDir(context);
        }
        // Reached when external storage was not requested, was not in the matching state, or its
        // folder could not be made.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Last resort: this path is only built and logged, never created, so callers must create
        // it before writing.
        if (appCacheDir == null) {
            final String childPath = decodeString(78, 11, 87) + context.getPackageName() + decodeString(33, 7, 83);
            Log.w(TAG, decodeString(40, 38, 19) + childPath + decodeString(12, 17, 40));
            appCacheDir = new File(childPath);
        }
        return appCacheDir;
    }

    public static File getDiskCacheDir(final Context context) {
        // The subfolder is not created here, so callers must create it before use.
        return new File(getCacheDir(context, true), decodeString(89, 15, 49));
    }

    static {
        initEncodedStrings();
        TAG = CacheDirectories.class.getSimpleName();
    }

    public static String decodeString(final int start, final int bytes, final int keyIndex) {
        // XORs each byte of the copied slice with keyIndex and 67, leaving the shared table
        // unchanged.
        final byte[] bytesToDecode = Arrays.copyOfRange(encodedStrings, start, start + bytes);
        for (int i = 0; i < bytesToDecode.length; i++) {
            bytesToDecode[i] = (byte) (bytesToDecode[i] ^ keyIndex ^ 67);
        }
        return new String(bytesToDecode);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{88, 90, 88, 83, 94, 28, 51, 57, 47, 50, 52, 57, 78, 24, 76, 75, 28, 2, 7, 7, 75, 9, 14, 75, 30, 24, 14, 15, 69, 86, 83, 70, 83, 63, 115, 113, 115, 120, 117, 63, 19, 49, 62, 119, 36, 112, 52, 53, 54, 57, 62,
        53, 112, 35, 41, 35, 36, 53, 61, 112, 51, 49, 51, 56, 53, 112, 52, 57, 34, 53, 51, 36, 63, 34, 41, 113, 112, 119, 59, 112, 117, 96, 117, 59, 112, 117, 96, 117, 59, 19, 22, 28, 5, 95, 20, 27, 30, 23, 95, 17, 19, 17, 26, 23, 31,
        29, 7, 28, 6, 23, 22, 41, 18, 29, 30, 16, 25, 92, 8, 19, 92, 31, 14, 25, 29, 8, 25, 92, 25, 4, 8, 25, 14, 18, 29, 16, 92, 31, 29, 31, 20, 25, 92, 24, 21, 14, 25, 31, 8, 19, 14, 5};
    }
}
