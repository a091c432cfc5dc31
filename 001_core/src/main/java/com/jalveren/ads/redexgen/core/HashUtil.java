package com.jalveren.ads.redexgen.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the signals: hex digests and checks.
 */
public final class HashUtil {
    public static String hash(byte[] bytes, DigestType digestType) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance(digestType.algorithm).digest(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // TrafficStats gives UNSUPPORTED (-1) or a negative count where the device keeps none.
    public static long normalizeCount(long count) {
        return count < 0 ? -1 : count;
    }

    public static boolean hasCellInfoSupport() {
        return Build.VERSION.SDK_INT >= 17;
    }

    // Checked on the SDK's context; before the SDK has one, the permission counts as not granted.
    public static boolean hasPhoneStatePermission() {
        AdContext context = InitGuard.getSdkContext();
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEnabled(SignalState state) {
        return state != null && state != SignalState.OFF;
    }

    public static boolean isSupported(SignalState state) {
        return isEnabled(state);
    }

    // Writes the event to the SDK's session log.
    public static void logEvent(SignalConfig config, String key, String value) {
        AdSessionTracker.track(null, key + " " + value);
    }
}
