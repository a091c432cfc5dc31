/*
 * Looks up Android device and process objects once, at construction, and serves them to a family
 * of Signal probes. Each probe is made by one factory method and given this source. The
 * constructor gets a system service by a name decoded from encodedBytes and casts it to
 * ActivityManager. When that service is present, it also reads the device ConfigurationInfo.
 * Probes read these objects through the static accessors and turn them into results with the
 * inherited helpers such as intValue and statusValue.
 */
package com.jalveren.ads.redexgen.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import java.util.Arrays;

import javax.annotation.Nullable;

public final class DeviceInfoSource extends SignalCollector {

    public final ActivityManager activityManager;

    /**
     * Null when the service lookup returned null; the probes that read it then report UNAVAILABLE.
     */
    @Nullable
    public final ConfigurationInfo configurationInfo;

    public final Context context;

    /**
     * Created empty in the constructor and never null afterwards, since the field is final.
     */
    public final ActivityManager.RunningAppProcessInfo runningAppProcessInfo;

    public DeviceInfoSource(final Context context, final SignalConfig config) {
        super(context, config);
        this.context = context;
        // The name comes from the static byte table, which the static initializer fills before any
        // instance can be constructed.
        this.activityManager =
                (ActivityManager) this.context.getSystemService(
                        decodeString(0, 8, 114));
        if (this.activityManager != null) {
            this.configurationInfo =
                    this.activityManager.getDeviceConfigurationInfo();
        } else {
            this.configurationInfo = null;
        }
        this.runningAppProcessInfo =
                new ActivityManager.RunningAppProcessInfo();
    }

    public final Signal createImportanceProbe() {
        return new ImportanceProbe(this);
    }

    public final Signal createProcessNameProbe() {
        return new ProcessNameProbe(this);
    }

    public final Signal createInputFeaturesProbe() {
        return new InputFeaturesProbe(this);
    }

    public final Signal createKeyboardTypeProbe() {
        return new KeyboardTypeProbe(this);
    }

    public final Signal createNavigationProbe() {
        return new NavigationProbe(this);
    }

    public final Signal createGlEsVersionProbe() {
        return new GlEsVersionProbe(this);
    }

    public final Signal createTouchScreenProbe() {
        return new TouchScreenProbe(this);
    }

    public final Signal createMemoryProbe() {
        return new MemoryProbe(this);
    }

    public final Signal createTestHarnessProbe() {
        return new TestHarnessProbe(this);
    }

    public final Signal createMonkeyProbe() {
        return new MonkeyProbe(this);
    }

    public final Signal createLockTaskModeProbe() {
        return new LockTaskModeProbe(this);
    }

    public static ActivityManager getActivityManager(final DeviceInfoSource source) {
        return source.activityManager;
    }

    public static ConfigurationInfo getConfigurationInfo(
            final DeviceInfoSource source) {
        return source.configurationInfo;
    }

    public static ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(
            final DeviceInfoSource source) {
        return source.runningAppProcessInfo;
    }

    // Decodes a slice of encodedBytes by subtracting the key and a fixed offset from each byte.
    public static String decodeString(int offset, int length, int key) {
        // The slice is a copy, so encodedBytes is left unchanged. If offset plus length runs past
        // the end, the copy is padded with zero bytes; a negative offset throws.
        byte[] bytes = Arrays.copyOfRange(encodedBytes, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            // The int result is cut to its low 8 bits. For example, a byte 10 with key 1 gives 10
            // - 1 - 102 = -93, while results below -128 wrap by adding 256.
            bytes[index] = (byte) (bytes[index] - key - 102);
        }
        // Uses the platform default charset to turn the bytes into text.
        return new String(bytes);
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[]{57, 59, 76, 65, 78, 65, 76, 81};
    }

    static {
        // Runs once when the class is initialized, before any constructor calls decodeString.
        initEncodedBytes();
    }

    /**
     * Declared without an initializer, so the array set by the static block above is kept.
     */
    public static byte[] encodedBytes;
}
