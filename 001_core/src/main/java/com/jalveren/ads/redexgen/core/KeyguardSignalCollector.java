/*
 * Owns the KeyguardManager that the four keyguard signals share, and builds those signals. Each
 * signal reads the manager through the static getKeyguardManager accessor and wraps its answer
 * with the inherited statusValue or booleanValue.
 */
package com.jalveren.ads.redexgen.core;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.Arrays;

public final class KeyguardSignalCollector extends SignalCollector {
    public static byte[] stringBytes;

    /**
     * Looked up once in the constructor and never replaced. It can be null, which is why every
     * keyguard signal checks it before use.
     */
    public final KeyguardManager keyguardManager;

    static {
        init();
    }

    public KeyguardSignalCollector(
            Context context, SignalConfig config) {
        super(context, config);
        // The service name is built by decodeString. The cast throws ClassCastException if the
        // returned service is of another type; a null result is stored as is.
        this.keyguardManager = (KeyguardManager) context.getSystemService(
                decodeString(0, 8, 63)
        );
    }

    public static KeyguardManager getKeyguardManager(KeyguardSignalCollector collector) {
        return collector.keyguardManager;
    }

    public final Signal createKeyguardSecureSignal() {
        return new KeyguardSecureSignal(this);
    }

    public final Signal createKeyguardLockedSignal() {
        return new KeyguardLockedSignal(this);
    }

    public final Signal createDeviceLockedSignal() {
        return new DeviceLockedSignal(this);
    }

    public final Signal createDeviceSecureSignal() {
        return new DeviceSecureSignal(this);
    }

    // Decodes an obfuscated string stored in stringBytes.
    public static String decodeString(int start, int length, int key) {
        byte[] range = Arrays.copyOfRange(stringBytes, start, start + length);
        int i = 0;
        while (i < range.length) {
            // Each copied byte has key and then 113 subtracted, and the long result is truncated
            // back to a byte.
            long subtracted = range[i] - key;
            long value = subtracted - 113;
            range[i] = (byte) value;
            i++;
        }
        return new String(range);
    }

    public static void init() {
        byte[] bytes = {27, 21, 41, 23, 37, 17, 34, 20};
        stringBytes = bytes;
    }
}
