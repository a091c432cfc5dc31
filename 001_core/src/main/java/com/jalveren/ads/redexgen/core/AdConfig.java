/*
 * Reads ad tuning values (flags, counts, limits, delays) from the settings store returned by
 * AdConfigChecks.getSettings, falling back to a fixed default when a key is unset. Each getter
 * decodes its key name with decryptString at call time. That decoding depends on keyBytes, which
 * the static initializer fills before any getter can run. Two limits pass through getBoundedInt,
 * which keeps only values from 0 to 100, and parseSettingMap turns a stored JSON array into a
 * name-to-number map. Every loop is a state machine whose state variable picks the next step.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdConfig {
    static {
        // initKeys must run before any decryptString call. Because every member is static, the
        // class initializer runs it before first use.
        initKeys();
    }

    public static boolean isAutoRetryEnabled(Context context) {
        // Each getter reads the store afresh on every call and caches nothing, so a changed value
        // shows on the next call.
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x264, 0x31, 0x4b), true);
    }

    public static int getRetryCount(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x108, 0x28, 0x7a), 10);
    }

    public static int getBatchSize(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x3f8, 0x32, 0x15), 50);
    }

    public static int getThreadCount(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x33a, 0x23, 0x7a), 1);
    }

    public static int getPrimaryLimit(Context context) {
        // An absent or out-of-range value yields 0; for example, a stored 150 gives 0.
        return getBoundedInt(context, decryptString(0x224, 0x2e, 0x3b), 0);
    }

    public static int getSecondaryLimit(Context context) {
        return getBoundedInt(context, decryptString(0x1cf, 0x2c, 0x4b), 0);
    }

    public static int getPoolSize(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x130, 0x15, 0x32), 10);
    }

    public static int getMinDelay(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x3a9, 0x2d, 0x7f), 0);
    }

    public static int getMaxCacheBytes(Context context) {
        // The default 10485760 is 10 × 1024 × 1024 bytes.
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x1ab, 0x24, 0x6c), 10485760);
    }

    public static int getTimeoutSeconds(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x35d, 0x1e, 0x7f), 30);
    }

    public static long getInitialBackoffMillis(Context context) {
        return AdConfigChecks.getSettings(context).getLong(decryptString(0x37b, 0x2e, 0x70), 2000L);
    }

    public static int getMaxAttempts(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x5f, 0x27, 0x4f), 5);
    }

    public static int getPriority(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x2f1, 0x2e, 0x6e), 0);
    }

    public static int getOffset(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x180, 0x29, 0x43), 0);
    }

    public static int getWindowSize(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0xd3, 0x35, 0x64), 0);
    }

    public static boolean isVerboseLogging(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x252, 0x12, 0x2a), false);
    }

    public static int getDepth(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x2c2, 0x2f, 0xe), 0);
    }

    public static long getRefreshMillis(Context context) {
        // The value is stored in seconds. Multiplying the int by 1000L widens the product to long,
        // so large values do not wrap; the default 300 gives 300000 ms.
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x1fb, 0x29, 0x4a), 300) * 1000L;
    }

    public static int getIntervalSeconds(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x165, 0x1b, 0x6b), 30);
    }

    public static int getQueueSize(Context context) {
        return AdConfigChecks.getSettings(context).getInt(decryptString(0x31f, 0x1b, 0x57), 20);
    }

    public static long getDelayMillis(Context context) {
        return AdConfigChecks.getSettings(context).getLong(decryptString(0x3d6, 0x22, 0x2e), 500L);
    }

    public static boolean isTrackingEnabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x31, 0x2e, 0x27), true);
    }

    public static boolean isCacheEnabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x0, 0x31, 0x5d), true);
    }

    public static boolean isPreloadEnabled(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x86, 0x2a, 0x15), false);
    }

    public static boolean isDebugMode(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x295, 0x2d, 0x52), false);
    }

    public static boolean isStrictMode(Context context) {
        return AdConfigChecks.getSettings(context).getBoolean(decryptString(0x145, 0x1f, 0x24), false);
    }

    // Parses a JSON array of entries; an entry with the separator maps its first part to the
    // integer after it, an entry without it maps to -1, and empty entries are skipped.
    public static HashMap<String, Integer> parseSettingMap(Context context) throws JSONException {
        // The fallback is a second decoded string, two bytes long. If the stored or fallback text
        // is not a JSON array, the JSONArray constructor throws JSONException to the caller.
        String raw = AdConfigChecks.getSettings(context).getString(decryptString(0xb0, 0x23, 0x5d), decryptString(0x1a9, 0x2, 0x68));
        HashMap<String, Integer> out = new HashMap<>();
        JSONArray arr = new JSONArray(raw);
        int index = 0;
        int value = 0;
        String separator = null;
        // States: 2 tests the index, 4 reads an entry, 0 looks for the separator, 3 splits, 1
        // parses the number, and 5 returns. For entries "a" + separator + "5" and "b", the result
        // is {a=5, b=-1}.
        int state = 2;
        String entry = null;
        String[] parts = null;
        while (true) {
            switch (state) {
                case 0 :
                    if (entry.contains(separator)) {
                        state = 3;
                    } else {
                        // put overwrites, so when a name appears twice, the later entry wins.
                        out.put(entry, -1);
                        index++;
                        state = 2;
                    }
                    break;
                case 1 :
                    try {
                        // Only the first two pieces of the split are used, and text after a second
                        // separator is ignored. String.split treats the separator as a regular
                        // expression.
                        value = Integer.parseInt(parts[1]);
                    } catch (NumberFormatException e) {
                        // A non-numeric value is rethrown as JSONException, so callers handle a
                        // single exception type.
                        throw new JSONException(decryptString(0x42a, 0x15, 0x54));
                    }
                    out.put(parts[0], value);
                    index++;
                    state = 2;
                    break;
                case 2 :
                    state = index < arr.length() ? 4 : 5;
                    break;
                case 3 :
                    parts = entry.split(separator);
                    state = 1;
                    break;
                case 4 :
                    // optString turns non-string elements into text, and an empty result is
                    // skipped by the check below.
                    entry = arr.optString(index);
                    if (TextUtils.isEmpty(entry)) {
                        index++;
                        state = 2;
                    } else {
                        separator = decryptString(0x164, 0x1, 0x56);
                        state = 0;
                    }
                    break;
                case 5 :
                    return out;
                default :
                    break;
            }
        }
    }

    // Returns the stored value if it lies within 0..100, else the fallback.
    public static int getBoundedInt(Context context, String key, int fallback) {
        int out = AdConfigChecks.getSettings(context).getInt(key, fallback);
        // A negative value goes straight to state 1, and state 0 then checks the upper bound. Both
        // ends are inclusive: 100 is returned and 101 yields the fallback. A missing key returns
        // the fallback itself, unchecked.
        int state = out >= 0 ? 0 : 1;
        while (true) {
            switch (state) {
                case 0 :
                    state = out <= 100 ? 2 : 1;
                    break;
                case 1 :
                    return fallback;
                case 2 :
                    return out;
            }
        }
    }

    // XOR-decodes a slice of keyBytes into a string.
    public static String decryptString(int offset, int length, int seed) {
        // copyOfRange copies the slice, so the XOR below never changes keyBytes and repeated calls
        // give identical results. The copy throws if offset exceeds keyBytes.length.
        byte [] data = Arrays.copyOfRange(keyBytes, offset, offset + length);
        int state = 2;
        int index = 0;
        while (true) {
            switch (state) {
                case 0 :
                    // The mask is 46 ^ seed; for seed 0x4b it is 0x2e ^ 0x4b = 0x65.
                    data[index] = (byte) (((byte) data[index]) ^ (46 ^ seed));
                    index++;
                    state = 2;
                    break;
                case 1 :
                    // The bytes are turned into text with the platform default charset.
                    return new String(data);
                case 2 :
                    state = index < data.length ? 0 : 1;
                    break;
            }
        }
    }

    public static void initKeys() {
        // The array size bounds every slice. The largest used here, 0x42a + 0x15 = 1066 + 21, ends
        // exactly at 1087.
        keyBytes = new byte[1087];
    }

    public static byte[] keyBytes;
}
