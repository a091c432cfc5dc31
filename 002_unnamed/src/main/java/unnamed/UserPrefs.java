package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own settings, kept in their own SharedPreferences file beside the app's config.
 */
public final class UserPrefs {
    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(Context context) {
        return new UserPrefs(context);
    }

    public int getLevel() {
        return prefs.getInt("level", 0);
    }

    // Whether the settings below stand in for the app's config
    public boolean isAlternateConfig() {
        return prefs.getBoolean("alternate_config", false);
    }

    public String getDelayMode() {
        return prefs.getString("delay_mode", "");
    }

    public boolean isExtraListOn() {
        return prefs.getBoolean("extra_list", false);
    }

    // The index into Languages.CODES that the user picked, or -1 to follow the device
    public int getLanguageIndex() {
        return prefs.getInt("language_index", -1);
    }

    public boolean isAutoOn() {
        return prefs.getBoolean("auto", true);
    }
}
