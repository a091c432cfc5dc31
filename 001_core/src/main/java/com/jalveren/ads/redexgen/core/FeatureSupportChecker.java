package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.jalveren.ads.internal.api.BuildConfigApi;

import java.util.Arrays;

public final class FeatureSupportChecker {
    private static final int TABLET_THRESHOLD = 640;
    public final static String TAG = FeatureSupportChecker.class.getSimpleName();

    @SuppressLint("CatchGeneralException")
    public static boolean hasFirstSupportClass() {
        // Class.forName also runs the class's static initializer. Catching Throwable turns linkage
        // and initializer errors into false, not only a missing class.
        try {
            Class.forName(decodeString(0, 32, 63));
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static boolean hasSecondSupportClass() {
        try {
            // Loads the same name that hasRegisteredActivity compares against the manifest
            // entries.
            Class.forName(decodeString(32, 38, 25));
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Check whether both dimensions reach the large screen threshold.
     *
     * @param width width in pixels.
     * @param height height in pixels.
     *
     * @return whether both dimensions are at least the threshold.
     */
    public static boolean isLargeScreen(final int width, final int height) {
        // Both sides must reach the threshold, inclusive; 640 x 480 gives false, 640 x 640 gives
        // true.
        return width >= TABLET_THRESHOLD && height >= TABLET_THRESHOLD;
    }

    /**
     * Check whether the support activity is registered in manifest file or its class can be loaded.
     *
     * @param context Context.
     *
     * @return whether the activity is available.
     */
    public static boolean hasRegisteredActivity(Context context) {
        try {
            boolean hasActivity = false;

            PackageManager pm = context.getPackageManager();
            // activities is null when the package declares none, hence the check below.
            ActivityInfo activities[] = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (decodeString(32, 38, 25).equals(info.name)) {
                        hasActivity = true;
                    }
                }
            }
            if (!hasActivity) {
                // in case the activity was not detected, check whether its class can be loaded.
                hasActivity = hasSecondSupportClass();
            }

            if (BuildConfigApi.isDebug()) {
                String log = decodeString(70, 14, 30) + hasActivity;
            }

            return hasActivity;
        } catch (Throwable e) {
            // Any failure, including an unknown package name, reports the activity as unavailable.
            if (BuildConfigApi.isDebug()) {
                Log.e(TAG, decodeString(84, 32, 104), e);
            }
            return false;
        }
    }

    /**
     * XORs every byte with xorWith ^ 78; e.g. xorWith 10 gives mask 68. XOR undoes itself, so
     * encoding uses the same mask.
     */
    public static String decodeString(int start, int length, int xorWith) {
        byte[] newArray = Arrays.copyOfRange(encodedData, start, start + length);
        for (int i = 0; i < newArray.length; i++) {
            newArray[i] ^= (xorWith ^ 78);
        }
        return new String(newArray);
    }

    public static byte[] encodedData;

    public static void initEncodedData() {
        FeatureSupportChecker.encodedData = new byte[] {18, 30, 28, 95, 23, 16, 18, 20, 19, 30, 30, 26, 95, 3, 20, 16, 18, 5, 95, 35, 20, 16, 18, 5, 48, 18, 5, 24, 7, 24, 5, 8, 52, 56, 58, 121, 34, 57, 62, 35, 46, 100, 51, 121, 39, 59, 54, 46, 50, 37, 121, 2, 57, 62, 35, 46, 7, 59, 54, 46, 50, 37, 22, 52, 35, 62, 33, 62, 35, 46, 25, 35, 112, 5, 62, 57, 36, 41, 112, 49, 32, 32, 106, 112, 101, 71, 72, 1, 82, 6, 66, 67, 82, 67, 84, 75, 79, 72, 67, 6, 79, 64, 6, 71, 86, 86, 6, 79, 85, 6, 115, 72, 79, 82, 95, 8};
    }

    static {
        // Fills the table at class load, before any decodeString call can run.
        FeatureSupportChecker.initEncodedData();
    }
}
