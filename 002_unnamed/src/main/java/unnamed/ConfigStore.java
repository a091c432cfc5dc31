package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored config: its default SharedPreferences. A key that is absent, or that holds a
 * value of another type, reads as the given default.
 */
public final class ConfigStore {
    private static Object read(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getAll().get(key);
    }

    public static String getString(Context context, String key, String defaultValue) {
        Object value = read(context, key);
        return value instanceof String ? (String) value : defaultValue;
    }

    // The name the cached-string readers use for getString
    public static String readString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        Object value = read(context, key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        Object value = read(context, key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
