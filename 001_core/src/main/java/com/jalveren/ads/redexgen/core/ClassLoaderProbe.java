/*
 * Resolves a class through the context's class loader, finds a public method on it that takes one
 * String argument, and keeps both in static fields. The probe also wraps collected property maps
 * into timestamped snapshots. The class name, the method name and the log messages all come from
 * decryptString, which XORs slices of the static encodedStrings table. Construction order matters:
 * loadTargetClass must run before findTargetMethod, because the method lookup returns null when no
 * class is stored. createCollector passes this probe and the given list to a new
 * SystemPropertiesSignal.
 */
package com.jalveren.ads.redexgen.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.jalveren.ads.internal.botdetection.signals.library.nativesignals.SystemPropertiesSignalCollector;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public final class ClassLoaderProbe extends SignalCollector {
    public static final String logTag = ClassLoaderProbe.class.getSimpleName();

    /**
     * Every constructor call overwrites this field, so getTargetClass returns the result of the
     * latest probe's lookup. It is null when loading failed.
     */
    @Nullable
    public static Class targetClass;
    @Nullable
    public static Method targetMethod;

    public final Context context;

    public ClassLoaderProbe(Context context, SignalConfig signalConfig) {
        super(context, signalConfig);
        this.context = context;
        // This is assigned before findTargetMethod runs because that lookup reads targetClass.
        this.targetClass = loadTargetClass(context);
        this.targetMethod = findTargetMethod();
    }

    /**
     * Wraps the collected signals in a snapshot stamped with the current elapsed realtime.
     *
     * @param signals - map containing collected signals
     * @return signals snapshot instance
     */
    @SuppressLint("Nullable Dereference")
    private SignalResult buildSnapshot(HashMap<String, SignalValue> signals) {
        // The map is reinterpreted through a raw HashMap cast. No entries are copied or converted,
        // so the snapshot receives the same map object.
        HashMap<String, SystemPropertiesSignalCollector.SystemProperty> properties =
                (HashMap<String, SystemPropertiesSignalCollector.SystemProperty>) (HashMap) signals;
        // The snapshot is stamped with SystemClock.elapsedRealtime, which counts milliseconds
        // since boot, and carries this collector's name.
        return new SignalSnapshot<>(SystemClock.elapsedRealtime(), getCollectorName(), properties, AttributeType.DEFAULT);
    }

    public static SignalResult buildSignal(ClassLoaderProbe probe, HashMap signals) {
        return probe.buildSnapshot(signals);
    }

    public final Signal createCollector(List list) {
        return new SystemPropertiesSignal(this, list);
    }

    public static Class getTargetClass() {
        return targetClass;
    }

    public static Method getTargetMethod() {
        return targetMethod;
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    public static Class loadTargetClass(Context context) {
        try {
            // On ClassNotFoundException the error is logged and null is returned. That null then
            // makes findTargetMethod return null as well.
            return context.getClassLoader().loadClass(decryptString(0, 27, 97));
        } catch (ClassNotFoundException e) {
            Log.e(logTag, decryptString(27, 27, 79), e);
            return null;
        }
    }

    @Nullable
    @SuppressLint("BadMethodUse-android.util.Log.e")
    public static Method findTargetMethod() {
        try {
            Class[] paramTypes = new Class[] {String.class};
                // getMethod matches only public methods, including inherited ones, with exactly
                // one String parameter. A missing method is logged and yields null.
                return (targetClass == null)
                ? null
                : targetClass.getMethod(decryptString(82, 3, 43), paramTypes );
        }
        catch (NoSuchMethodException error) {
            Log.e(logTag, decryptString(54, 28, 36), error);
            return null;
        }
    }

    public static String decryptString(int startIndex, int length, int key) {
        byte[] stringBytes = Arrays.copyOfRange(encodedStrings, startIndex, startIndex + length);
        // Each byte is XORed with the low byte of key and then with 'm'. For example, a key of 109
        // ('m') makes the two XORs cancel, and the bytes pass through unchanged.
        for (int i = 0; i < stringBytes.length; i++) {
            stringBytes[i] = (byte) (stringBytes[i] ^ (byte) key ^ (byte) 'm');
        }
        return new String(stringBytes);
    }

    public static void initEncodedStrings() {
        // The table holds 85 bytes, which exactly covers the furthest slice read here (start 82,
        // length 3).
        encodedStrings = new byte[85];
    }

    public static byte[] encodedStrings;

    static {
        // This runs during class initialisation, so the table exists before the static lookups or
        // the constructor call decryptString.
        initEncodedStrings();
    }
}
