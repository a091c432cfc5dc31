/*
 * Supplies the values that cached config strings fall back to. Eight of its methods pass a fixed
 * literal through StringDecoder.decode and never use their context. The others read from the
 * system: the first configured locale, the mobile network's country, the app's label and the
 * package's version name. No method keeps state, so they can be called in any order and on every
 * lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * What the cached config strings fall back to: the app's own entries, which go through
 * StringDecoder like its other strings, and what the device and the package say.
 */
public final class Defaults {
    public static String getExtraEntry(Context context) {
        return StringDecoder.decode("");
    }

    public static String getSecondExtraEntry(Context context) {
        return StringDecoder.decode("");
    }

    public static String getChannel(Context context) {
        return StringDecoder.decode("");
    }

    public static String getHost(Context context) {
        return StringDecoder.decode("");
    }

    public static String getTitle(Context context) {
        return StringDecoder.decode("");
    }

    public static String getPattern(Context context) {
        return StringDecoder.decode("");
    }

    public static String getPrimaryMarker(Context context) {
        return StringDecoder.decode("");
    }

    public static String getSecondaryMarker(Context context) {
        return StringDecoder.decode("");
    }

    public static String getCountry(Context context) {
        // The country can be empty when the top locale names only a language.
        return locale(context).getCountry();
    }

    public static String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    // The country of the mobile network the device is on
    public static String getRegion(Context context) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // getSystemService(Class) returns null when the device offers no such service, so a device
        // without telephony gets an empty string instead of an exception.
        return telephony == null ? "" : telephony.getNetworkCountryIso();
    }

    public static String getName(Context context) {
        // loadLabel resolves the label through the package manager, and toString turns the
        // CharSequence it returns into a String.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersion(Context context) {
        try {
            // Flags 0 ask for the basic package info only. versionName is whatever the manifest
            // declares and can be null if none is set.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * getLocales needs API 24 or later. Index 0 is the locale the user ranks first.
     */
    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
