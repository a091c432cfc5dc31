/*
 * Turns stored settings read through ConfigStore into typed getters, each with a built-in default,
 * and memoizes many of them in static fields. The int caches are tri-state: 0 means not yet read,
 * 1 means true and -1 means false. The string caches treat either null or empty as not yet read,
 * depending on the field. resetAll returns all of these caches except cachedScoreMap to that
 * unread state, so the next call reads the store again. When UserPrefs reports the alternate
 * config, most getters read a second key. Stored JSON lists feed matchers that test a host, title
 * or text by substring, exact or regex match, and fixed entries are added when UserPrefs,
 * DeviceCheck or lite mode call for them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zj.lib.zoe.ZoeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so all callers in the process share one set of caches. A cached getter
 * keeps the key it chose on its first call, even if isAlternateConfig changes later, until
 * resetAll clears it.
 */
public class RemoteConfig extends BaseConfig {
    /**
     * The first two of these constants are appended to the domain list by isInDomainList. All
     * three are appended to lists by appendDefaults.
     */
    public static final String DEFAULT_HOST = StringDecoder.decode("");
    public static final String DEFAULT_DOMAIN = StringDecoder.decode("");
    public static final String DEFAULT_PATTERN = StringDecoder.decode("");
    /**
     * Tri-state cache for isCachedFlagOn: 0 means unread, 1 means true and -1 means false. The
     * other int flag fields below follow the same scheme.
     */
    private static int cachedFlag;
    /**
     * An empty value counts as unread, so if the store holds an empty string, it is read again on
     * every call.
     */
    private static String cachedPatternJson = "";
    /**
     * 0 counts as unread, so a stored 0 is fetched again on each call to isCachedModeOne.
     */
    private static int cachedMode;
    private static String cachedRuleList = "";
    private static String cachedCountry = "";
    private static String cachedHost = "";
    private static String cachedTitle = "";
    private static String cachedChannel = "";
    private static String cachedVersion = "";
    private static String cachedRegion = "";
    private static String cachedLanguage = "";
    private static int cachedCompressFlag;
    /**
     * These four public fields are not read anywhere in this class. They are only set back to 0 by
     * resetAll.
     */
    public static int defaultTimeoutA;
    public static int defaultTimeoutB;
    public static int defaultTimeoutC;
    public static int defaultTimeoutD;
    private static String cachedHostTemplates = "";
    private static int cachedUpdateFlag;
    private static int cachedMetricFlag;
    private static int cachedServiceFlag;
    private static int cachedSecureFlag;
    private static int cachedBoolFlag;
    private static int cachedPageFlag;
    private static int cachedHostBlockFlag;
    private static int cachedStrictFlag;
    private static int cachedRetryFlag;
    /**
     * Starts as null, and resetAll sets it to "". TextUtils.isEmpty treats both as unread.
     */
    private static String cachedName;
    private static int cachedContentFlag;
    private static int cachedLiteFlag;
    /**
     * null means unread. An empty value read from the store is kept, so it is not fetched again
     * until resetAll.
     */
    private static String cachedSourceUrl;
    private static String cachedExcludeList;
    private static String cachedQuota;
    private static String cachedDomain;
    private static String cachedLabel;
    /**
     * null means unread. After the first call to getPackageList this field is never null again, so
     * the list is built only once.
     */
    private static String cachedPackageJson;
    private static String cachedWhiteJson;
    private static int cachedSafeModeFlag;
    private static String cachedSource;
    private static String cachedServer;
    private static int cachedRetryLimit;
    /**
     * Filled by getPatternScore the first time it is needed. resetAll does not clear it, so it
     * keeps its entries for the life of the process.
     */
    public static HashMap<String, Integer> cachedScoreMap;
    /**
     * resetAll clears this list in place rather than replacing it, so the same list object stays
     * in use.
     */
    private static ArrayList<String> cachedKeywordList = new ArrayList<>();

    static {
        // Decoded once at class load; the results are not kept
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * A null context returns 2 and an inactive app returns 10000. Otherwise the stored int is
     * returned, with 2 as the default when nothing is stored.
     */
    public static int getNetworkTimeout(Context context) {
        if (context == null) {
            return 2;
        }
        return !AppStatus.isActive(context)
                ? 10000
                : ConfigStore.getInt(context, StringDecoder.decode(""), 2);
    }

    public static boolean isFeatureEnabled(Context context) {
        // The AppChecker gate comes first, so if it refuses, the level and the stored flags are
        // never consulted.
        if (!AppChecker.isAllowed(context, StringDecoder.decode(""))) {
            return false;
        }
        // Any non-zero level returns true without reading either stored flag.
        if (UserPrefs.getInstance(context).getLevel() != 0) {
            return true;
        }
        // The two branches read different keys, and both default to true. The result is not
        // cached.
        return UserPrefs.getInstance(context).isAlternateConfig() ?
                ConfigStore.getBoolean(context, StringDecoder.decode(""), true) :
                ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static int getSocketTimeout(Context context) {
        // Returns 120000 both for a null context and when the store has no value.
        return context == null ? 120000 : ConfigStore.getInt(context, StringDecoder.decode(""), 120000);
    }

    public static boolean isModeDisabled(Context context) {
        if (context == null) {
            return true;
        }
        // The stored string is read with a decoded default.
        String mode = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        // The store may still return an empty string, so a decoded fallback takes its place before
        // the comparison. Many methods below repeat this read, fall back and compare pattern.
        if (TextUtils.isEmpty(mode)) {
            mode = StringDecoder.decode("");
        }

        // Returns true only when the value equals the decoded target. The result is not cached.
        return mode.equals(StringDecoder.decode(""));
    }

    /**
     * Returns the position of the current device locale in Languages.CODES, or -1 when no entry
     * matches or the lookup throws.
     */
    private static int getLocaleIndex(Context context) {
        try {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String[] codes = Languages.CODES;
            int count = codes.length;

            // The first match wins, so the order of the entries decides which index a locale gets.
            for(int index = 0; index < count; ++index) {
                String code = codes[index];
                // An entry that contains the decoded separator must equal the language, the
                // separator and the country joined together. Any other entry is compared with the
                // language alone, so it matches that language in every country.
                if (code.contains(StringDecoder.decode(""))) {
                    if (code.equals(language + StringDecoder.decode("") + country)) {
                        return index;
                    }
                } else if (code.equals(language)) {
                    return index;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        return -1;
    }

    public static boolean isCachedFlagOn(Context context) {
        // The store is read only while the cache is 0. After that, the stored result sticks until
        // resetAll.
        if (cachedFlag == 0) {
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                cachedFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            } else {
                cachedFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            }
        }

        return cachedFlag == 1;
    }

    protected static int getBatchSize(Context context) {
        // Returns 50 both for a null context and when nothing is stored.
        return context == null ? 50 : ConfigStore.getInt(context, StringDecoder.decode(""), 50);
    }

    public static int getReadTimeout(Context context) {
        return context == null ? 120000 : ConfigStore.getInt(context, StringDecoder.decode(""), 120000);
    }

    public static boolean isFlagEnabled(Context context) {
        // Not cached and has no null check, so the context goes straight to ConfigStore.
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isModeOff(Context context) {
        // Uses the same read, fall back and compare pattern as isModeDisabled, but without its
        // null-context guard.
        String val = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(val)) {
            val = StringDecoder.decode("");
        }

        return val.equals(StringDecoder.decode(""));
    }

    public static int getWriteTimeout(Context context) {
        return context == null ? 120000 : ConfigStore.getInt(context, StringDecoder.decode(""), 120000);
    }

    /**
     * Builds the package list once and caches it. The list is the stored JSON array, plus two
     * Defaults entries under the lite-mode device condition, plus whatever appendDefaults adds.
     */
    private static String getPackageList(Context context) {
        try {
            if (cachedPackageJson == null) {
                if (UserPrefs.getInstance(context).isAlternateConfig()) {
                    cachedPackageJson = ConfigStore.getString(context, StringDecoder.decode(""), "");
                } else {
                    cachedPackageJson = ConfigStore.getString(context, StringDecoder.decode(""), "");
                }

                // The condition is lite mode together with any one of the three DeviceCheck
                // results. The same condition appears in several methods below.
                if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
                    try {
                        // The two entries are appended without checking for duplicates, so an
                        // entry already stored can appear twice.
                        if (!TextUtils.isEmpty(cachedPackageJson)) {
                            JSONArray array = new JSONArray(cachedPackageJson);
                            array.put(Defaults.getExtraEntry(context));
                            array.put(Defaults.getSecondExtraEntry(context));
                            cachedPackageJson = array.toString();
                        } else {
                            JSONArray array = new JSONArray();
                            array.put(Defaults.getExtraEntry(context));
                            array.put(Defaults.getSecondExtraEntry(context));
                            cachedPackageJson = array.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // This runs after the lite-mode entries are added, so any fixed entries from
                // appendDefaults come last in the array.
                cachedPackageJson = appendDefaults(context, cachedPackageJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        // A failure before the first assignment would leave the field null. This step guarantees
        // callers get "" instead, and since the field is then non-null, the list is not rebuilt.
        if (cachedPackageJson == null) {
            cachedPackageJson = "";
        }

        return cachedPackageJson;
    }

    /**
     * Matches case-insensitively against the cached package list. Any list entry that appears
     * anywhere inside the given text counts as a hit.
     */
    protected static boolean matchesCachedKeyword(Context context, String pkg) {
        String listJson = getPackageList(context);
        return matchesAnyKeyword(context, pkg, listJson);
    }

    /**
     * Not cached: the list is rebuilt from the store on every call. If anything throws, the
     * entries collected before the error are returned.
     */
    public static ArrayList<String> getWhiteList(Context context) {
        ArrayList<String> list = new ArrayList<>();

        try {
            String json;
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                json = ConfigStore.getString(context, StringDecoder.decode(""), "");
            } else {
                json = ConfigStore.getString(context, StringDecoder.decode(""), "");
            }

            // Here appendDefaults runs before parsing, which is the reverse of the order used in
            // getPackageList.
            json = appendDefaults(context, json);
            JSONArray array;
            int i;
            if (!TextUtils.isEmpty(json)) {
                array = new JSONArray(json);

                for(i = 0; i < array.length(); ++i) {
                    list.add(array.getString(i));
                }
            }

            if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
                // Unlike getPackageList, this method skips an entry that is already present, so
                // neither extra entry is ever duplicated.
                if (!list.contains(Defaults.getExtraEntry(context))) {
                    list.add(Defaults.getExtraEntry(context));
                }

                if (!list.contains(Defaults.getSecondExtraEntry(context))) {
                    list.add(Defaults.getSecondExtraEntry(context));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static boolean isServiceActive(Context context) {
        // isSecureOff is checked on every call and comes before the cache. The service flag is
        // only read and cached when secure-off is false.
        if (isSecureOff(context)) {
            return false;
        } else {
            if (cachedServiceFlag == 0) {
                cachedServiceFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            }

            return cachedServiceFlag == 1;
        }
    }

    public static int getIntervalMs(Context context) {
        // Returns 300000 both for a null context and when nothing is stored.
        return context == null ? 300000 : ConfigStore.getInt(context, StringDecoder.decode(""), 300000);
    }

    protected static String getCurrentProfile(Context context) {
        // Not cached. The alternate config chooses which key is read.
        return UserPrefs.getInstance(context).isAlternateConfig() ?
                ConfigStore.getString(context, StringDecoder.decode(""), "") :
                ConfigStore.getString(context, StringDecoder.decode(""), "");
    }

    private static String getCachedWhiteJson(Context context) {
        // null means unread, so a stored empty value is cached and not read again. This JSON is
        // the source for parseStringList.
        if (cachedWhiteJson == null) {
            cachedWhiteJson = ConfigStore.readString(context, StringDecoder.decode(""), "");
        }

        return cachedWhiteJson;
    }

    /**
     * Zero and negative stored values are replaced by the default. For example, a stored 0 or -5
     * both give 15000.
     */
    public static int getMinInterval(Context context) {
        if (context == null) {
            return 15000;
        } else {
            int time = ConfigStore.getInt(context, StringDecoder.decode(""), 15000);
            return time <= 0 ? 15000 : time;
        }
    }

    /**
     * The two keys have opposite defaults: false under the alternate config and true otherwise.
     * Whichever key is read first is kept until resetAll.
     */
    public static boolean isLiteMode(Context context) {
        if (cachedLiteFlag == 0) {
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                cachedLiteFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), false) ? 1 : -1;
            } else {
                cachedLiteFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            }
        }

        return cachedLiteFlag == 1;
    }

    /**
     * Under the alternate config the type comes from UserPrefs.getDelayMode instead of the store.
     * A null result becomes "", so getRequestDelay can always call hashCode on it safely.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        } else {
            String type = "";
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                type = UserPrefs.getInstance(context).getDelayMode();
            } else {
                type = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            return type == null ? "" : type;
        }
    }

    /**
     * Because 0 means unread, a stored 0 can never be kept: it is replaced by 12. Negative stored
     * values are kept as they are.
     */
    public static int getRetryLimit(Context context) {
        if (cachedRetryLimit == 0) {
            cachedRetryLimit = ConfigStore.getInt(context, StringDecoder.decode(""), 12);
        }

        if (cachedRetryLimit == 0) {
            cachedRetryLimit = 12;
        }

        return cachedRetryLimit;
    }

    public static int getMaxCount(Context context) {
        // Zero and negative values fall back to 4. The result is not cached.
        int count = ConfigStore.getInt(context, StringDecoder.decode(""), 4);
        return count <= 0 ? 4 : count;
    }

    public static int getCacheDuration(Context context) {
        // Not cached and has no null-context check.
        return ConfigStore.getInt(context, StringDecoder.decode(""), 1209600000);
    }

    private static String getCachedPatternJson(Context context) {
        // An empty value counts as unread, so an empty stored pattern list is read again on each
        // call.
        if (TextUtils.isEmpty(cachedPatternJson)) {
            cachedPatternJson = ConfigStore.readString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return cachedPatternJson;
    }

    /**
     * Not cached: the cached JSON is parsed again on every call. A parse error returns the items
     * gathered before it.
     */
    public static ArrayList<String> parseStringList(Context context) {
        ArrayList<String> list = new ArrayList<>();

        try {
            String json = getCachedWhiteJson(context);
            if (!TextUtils.isEmpty(json)) {
                JSONArray array = new JSONArray(json);

                for(int i = 0; i < array.length(); ++i) {
                    // optString is used here instead of getString, so a missing slot becomes ""
                    // rather than throwing.
                    list.add(array.optString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static int getMaxAttempts(Context context) {
        // Returns 2 both for a null context and when nothing is stored.
        return context == null ? 2 : ConfigStore.getInt(context, StringDecoder.decode(""), 2);
    }

    public static int getLoadTimeout(Context context) {
        // Returns 5000 both for a null context and when nothing is stored.
        return context == null ? 5000 : ConfigStore.getInt(context, StringDecoder.decode(""), 5000);
    }

    public static int getRequestDelay(Context context) {
        if (context == null) {
            return 3500;
        } else {
            String type = getNetworkType(context);
            byte index = -1;
            // The hash code picks a candidate and equals confirms it, the way a switch on a string
            // works. If the type hashes to one of these cases but differs from the candidate, the
            // index stays -1.
            switch(type.hashCode()) {
                case 48:
                    if (type.equals(StringDecoder.decode(""))) {
                        index = 0;
                    }
                    break;
                case 49:
                    if (type.equals(StringDecoder.decode(""))) {
                        index = 1;
                    }
                    break;
                case 50:
                    if (type.equals(StringDecoder.decode(""))) {
                        index = 2;
                    }
                    break;
                case 51:
                    if (type.equals(StringDecoder.decode(""))) {
                        index = 3;
                    }
            }

            // The four known types map to 3500, 4000, 4500 and 5000 in that order. Any other type,
            // including "", reads a stored int instead, with 3500 as its default.
            switch(index) {
                case 0:
                    return 3500;
                case 1:
                    return 4000;
                case 2:
                    return 4500;
                case 3:
                    return 5000;
                default:
                    return ConfigStore.getInt(context, StringDecoder.decode(""), 3500);
            }
        }
    }

    /**
     * Puts every cache back to its unread state so the next getter call reads the store again.
     * Call it after the store has changed, or the old cached values keep being returned.
     */
    public static void resetAll() {
        cachedSourceUrl = null;
        cachedPatternJson = "";
        cachedSafeModeFlag = 0;
        cachedMode = 0;
        cachedRetryLimit = 0;
        cachedLabel = null;
        cachedDomain = null;
        cachedSource = null;
        cachedServer = null;
        cachedRuleList = "";
        cachedQuota = null;
        cachedRetryFlag = 0;
        cachedHost = "";
        cachedCountry = "";
        cachedStrictFlag = 0;
        cachedTitle = "";
        cachedPageFlag = 0;
        cachedChannel = "";
        cachedContentFlag = 0;
        cachedVersion = "";
        cachedHostBlockFlag = 0;
        cachedRegion = "";
        cachedLanguage = "";
        cachedExcludeList = null;
        cachedPackageJson = null;
        cachedWhiteJson = null;
        cachedHostTemplates = "";
        // The null check keeps this safe even though isInWhiteList can replace the list when it
        // finds it null.
        if (cachedKeywordList != null) {
            cachedKeywordList.clear();
        }

        cachedUpdateFlag = 0;
        cachedMetricFlag = 0;
        cachedServiceFlag = 0;
        cachedSecureFlag = 0;
        cachedBoolFlag = 0;
        cachedCompressFlag = 0;
        cachedName = "";
        cachedLiteFlag = 0;
        defaultTimeoutA = 0;
        defaultTimeoutB = 0;
        defaultTimeoutC = 0;
        defaultTimeoutD = 0;
        cachedFlag = 0;
    }

    public static boolean isSecureOff(Context context) {
        // Both keys default to false. The first result is cached, and isServiceActive depends on
        // it.
        if (cachedSecureFlag == 0) {
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                cachedSecureFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), false) ? 1 : -1;
            } else {
                cachedSecureFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), false) ? 1 : -1;
            }
        }

        return cachedSecureFlag == 1;
    }

    public static boolean isRoamingOff(Context context) {
        // Uses the same read, fall back and compare pattern, with no null check and no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    public static boolean isStateOn(Context context) {
        // Each branch reads its own key and has its own empty fallback, but both compare against
        // the same target. The result is not cached.
        String flag;
        if (UserPrefs.getInstance(context).isAlternateConfig()) {
            flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }
        } else {
            flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Expects a stored JSON array of groups, where each group is itself an array of objects, and
     * returns at most one entry per group.
     */
    public static List<ConfigEntry> parseRandomEntries(Context context) {
        ArrayList<ConfigEntry> list = new ArrayList<>();
        String groupsJson = ConfigStore.getString(context, StringDecoder.decode(""), "");

        try {
            if (!TextUtils.isEmpty(groupsJson)) {
                JSONArray groups = new JSONArray(groupsJson);

                for(int i = 0; i < groups.length(); ++i) {
                    JSONArray array = groups.getJSONArray(i);
                    // An empty group is skipped, because nextInt(0) would throw. For example,
                    // [[a,b],[],[c]] yields at most two entries.
                    if (array.length() == 0) {
                        continue;
                    }
                    // One entry is picked at random from each group
                    JSONObject item = array.getJSONObject((new Random()).nextInt(array.length()));
                    ConfigEntry entry = new ConfigEntry(item.optString(StringDecoder.decode(""), ""), item.optString(StringDecoder.decode(""), ""), item.optString(StringDecoder.decode(""), ""));
                    // An entry with an empty key is dropped, so the returned list can be shorter
                    // than the number of non-empty groups.
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        list.add(entry);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static boolean isWifiOnly(Context context) {
        // This method and the three simple boolean getters after it are plain uncached reads, with
        // the default given in each call.
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isAnalyticsOff(Context context) {
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), false);
    }

    public static boolean isPushEnabled(Context context) {
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isProxyOff(Context context) {
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), false);
    }

    /**
     * Returns false for a null context, and also under the lite-mode device condition, before any
     * stored flag is read.
     */
    public static boolean isPremiumOff(Context context) {
        if (context == null) {
            return false;
        } else if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
            return false;
        } else {
            String flag;
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // The fallback and the comparison are shared by both keys. The result is not cached.
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    /**
     * Reads the stored region the first time, and falls back to Defaults.getRegion when nothing
     * non-empty is stored. Once the fallback fills the cache, later stored values are ignored
     * until resetAll.
     */
    public static String getCachedRegion(Context context) {
        try {
            if (TextUtils.isEmpty(cachedRegion)) {
                cachedRegion = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedRegion)) {
            cachedRegion = Defaults.getRegion(context);
        }

        return cachedRegion;
    }

    /**
     * Works the same way as getCachedRegion, but for the language, with Defaults.getLanguage as
     * the fallback.
     */
    public static String getCachedLanguage(Context context) {
        try {
            if (TextUtils.isEmpty(cachedLanguage)) {
                cachedLanguage = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedLanguage)) {
            cachedLanguage = Defaults.getLanguage(context);
        }

        return cachedLanguage;
    }

    /**
     * Returns false for a null context. Otherwise uses the same read, fall back and compare
     * pattern, with no caching.
     */
    public static boolean isFeatureLocked(Context context) {
        if (context == null) {
            return false;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    public static boolean isTrackingOff(Context context) {
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Returns true when any keyword from the cached pattern list occurs inside the text.
     */
    public static boolean matchesCachedPattern(Context context, String text) {
        String keywordJson = getCachedPatternJson(context);

        try {
            // The list is read before this guard runs, so it is loaded even when the text is
            // empty.
            if (context == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(keywordJson)) {
                return false;
            }

            JSONArray array = new JSONArray(keywordJson);

            for(int i = 0; i < array.length(); ++i) {
                String keyword = array.getString(i);
                // Only the text is lowercased, so a keyword can match only if it is stored in
                // lowercase.
                if (!TextUtils.isEmpty(keyword) && text.toLowerCase().contains(keyword)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        return false;
    }

    /**
     * Returns false for a null context, then applies the same read, fall back and compare pattern.
     */
    public static boolean isUnderOff(Context context) {
        if (context == null) {
            return false;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    public static boolean isBlockOff(Context context) {
        // No null check and no caching. The empty fallback follows the same pattern as above.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Sets cachedSource and cachedServer together. If the parse fails, both keep their earlier
     * values.
     */
    private static void loadAssetConfig(Context context) {
        try {
            // The asset manager and a decoded name are passed to ZoeUtils.a, and its result is
            // parsed as a JSON object.
            String json = ZoeUtils.a(context.getAssets(), StringDecoder.decode(""));
            JSONObject config = new JSONObject(json);
            cachedSource = config.optString(StringDecoder.decode(""), "");
            cachedServer = config.optString(StringDecoder.decode(""), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches the host exactly against the cached domain list, unlike the substring matchers in
     * this class. An empty host returns false.
     */
    public static boolean isInDomainList(Context context, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        } else {
            // An empty value counts as unread, so if the list stays empty it is rebuilt on every
            // call.
            if (TextUtils.isEmpty(cachedExcludeList)) {
                if (UserPrefs.getInstance(context).isAlternateConfig()) {
                    cachedExcludeList = ConfigStore.getString(context, StringDecoder.decode(""), "");
                } else {
                    cachedExcludeList = ConfigStore.getString(context, StringDecoder.decode(""), "");
                }

                if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
                    try {
                        // Appends the first two default constants, without checking for
                        // duplicates. If the stored text is not valid JSON, it is left as it was.
                        if (!TextUtils.isEmpty(cachedExcludeList)) {
                            JSONArray array = new JSONArray(cachedExcludeList);
                            array.put(DEFAULT_HOST);
                            array.put(DEFAULT_DOMAIN);
                            cachedExcludeList = array.toString();
                        } else {
                            JSONArray array = new JSONArray();
                            array.put(DEFAULT_HOST);
                            array.put(DEFAULT_DOMAIN);
                            cachedExcludeList = array.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                cachedExcludeList = appendDefaults(context, cachedExcludeList);
            }

            if (!TextUtils.isEmpty(cachedExcludeList)) {
                try {
                    // The cached string is parsed again on every call. Only the raw text is
                    // cached.
                    JSONArray array = new JSONArray(cachedExcludeList);

                    for(int i = 0; i < array.length(); ++i) {
                        String exclude = array.optString(i, "");
                        if (!TextUtils.isEmpty(exclude) && exclude.equals(host)) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.getInstance().report(context, e);
                }
            }

            return false;
        }
    }

    /**
     * Returns the score of the first item whose keyword occurs in the lowercased host, or 0 when
     * there is none. The result is not cached.
     */
    public static int getKeywordScore(Context context, String host) {
        String configJson;
        if (UserPrefs.getInstance(context).isAlternateConfig()) {
            configJson = ConfigStore.getString(context, StringDecoder.decode(""), "");
        } else {
            configJson = ConfigStore.getString(context, StringDecoder.decode(""), "");
        }

        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONArray array = new JSONArray(configJson);

                for(int i = 0; i < array.length(); ++i) {
                    JSONObject item = array.getJSONObject(i);
                    // An item with no keyword gives "", which every host contains, so such an item
                    // matches any host it is reached for.
                    String keyword = item.optString(StringDecoder.decode(""), "");
                    // A null host throws inside the try block, so the method returns 0 for it.
                    if (host.toLowerCase().contains(keyword)) {
                        return item.optInt(StringDecoder.decode(""), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Returns the score of a pattern that matches the whole text, or 0 when none does.
     */
    public static int getPatternScore(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            if (cachedScoreMap == null) {
                cachedScoreMap = new HashMap<>();
            }

            // The map is built only while it is empty. The default pattern is always added, so
            // after the first build the store is never read again. resetAll does not clear this
            // map.
            if (cachedScoreMap.size() == 0) {
                String json = ConfigStore.readString(context, StringDecoder.decode(""), "");
                try {
                    JSONObject object = new JSONObject(json);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        cachedScoreMap.put(key, object.optInt(key, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Added after the stored entries, so if the stored JSON has the same key, its
                // score is replaced by 2.
                cachedScoreMap.put(Defaults.getPattern(context), 2);
            }

            // Keys are regular expressions matched against the whole text
            for (String pattern : cachedScoreMap.keySet()) {
                // HashMap iteration order is not defined, so when several patterns match the same
                // text, which score is returned is not fixed.
                if (text.matches(pattern)) {
                    return cachedScoreMap.get(pattern).intValue();
                }
            }
        }

        return 0;
    }

    public static boolean isAdsOff(Context context) {
        // Uses the same read, fall back and compare pattern, with no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Tests whether any keyword occurs in the host, ignoring case on both sides. A null context or
     * an empty host returns false.
     */
    public static boolean isInWhiteList(Context context, String host) {
        try {
            if (context != null && !TextUtils.isEmpty(host)) {
                if (cachedKeywordList == null) {
                    cachedKeywordList = new ArrayList<>();
                }

                // The list is loaded only while it is empty. If the parse fails partway, the
                // entries added before the error stay in the list.
                if (cachedKeywordList.size() == 0) {
                    String keywordJson = ConfigStore.readString(context, StringDecoder.decode(""), "");
                    if (!TextUtils.isEmpty(keywordJson)) {
                        JSONArray array = new JSONArray(keywordJson);

                        for(int i = 0; i < array.length(); ++i) {
                            cachedKeywordList.add(array.getString(i));
                        }
                    }
                }

                // When the store gives nothing usable, two decoded keywords are used instead. This
                // also means the list is never empty again until resetAll.
                if (cachedKeywordList.size() == 0) {
                    cachedKeywordList.add(StringDecoder.decode(""));
                    cachedKeywordList.add(StringDecoder.decode(""));
                }

                Iterator<String> keywords = cachedKeywordList.iterator();

                String keyword;
                // The loop skips empty keywords and keeps going until one matches, returning false
                // once the iterator runs out.
                do {
                    if (!keywords.hasNext()) {
                        return false;
                    }

                    keyword = keywords.next();
                } while(TextUtils.isEmpty(keyword) || TextUtils.isEmpty(host) || !host.toLowerCase().contains(keyword.toLowerCase()));

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
            return false;
        }
    }

    /**
     * A null context or an exempt host returns false before the cache is read. Only calls that get
     * past those checks fill or read the cache.
     */
    public static boolean isStrictMode(Context context, String host) {
        if (context == null) {
            return false;
        } else if (AppChecker.isExempt(context, host)) {
            return false;
        } else if (cachedStrictFlag == 0) {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            cachedStrictFlag = flag.equals(StringDecoder.decode("")) ? 1 : -1;
            return cachedStrictFlag == 1;
        } else {
            return cachedStrictFlag == 1;
        }
    }

    /**
     * Follows the same order as isStrictMode: the null check and the exemption come before the
     * cached flag.
     */
    public static boolean isContentRestricted(Context context, String host) {
        if (context == null) {
            return false;
        } else if (AppChecker.isExempt(context, host)) {
            return false;
        } else if (cachedContentFlag == 0) {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            cachedContentFlag = flag.equals(StringDecoder.decode("")) ? 1 : -1;
            return cachedContentFlag == 1;
        } else {
            return cachedContentFlag == 1;
        }
    }

    /**
     * Returns false for a null context, then uses the shared read, fall back and compare pattern.
     * The method after it does the same with another key.
     */
    public static boolean isSpecialOff(Context context) {
        if (context == null) {
            return false;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    public static boolean isAltOff(Context context) {
        if (context == null) {
            return false;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    /**
     * Works like matchesCachedPattern, but uses the rule list. Only the title is lowercased, so
     * only lowercase rules can match.
     */
    public static boolean containsBlockedKeyword(Context context, String title) {
        String keywordJson = getCachedRules(context);

        try {
            if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(keywordJson)) {
                return false;
            }

            JSONArray array = new JSONArray(keywordJson);

            for(int i = 0; i < array.length(); ++i) {
                String keyword = array.getString(i);
                if (!TextUtils.isEmpty(keyword) && title.toLowerCase().contains(keyword)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        return false;
    }

    private static String getCachedRules(Context context) {
        // An empty value counts as unread, and the store default is a decoded value.
        if (TextUtils.isEmpty(cachedRuleList)) {
            cachedRuleList = ConfigStore.readString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return cachedRuleList;
    }

    private static String getCachedHostTemplates(Context context) {
        // An empty value counts as unread. If the stored templates are empty, they are read again
        // on every call to matchesBlockedHost.
        if (TextUtils.isEmpty(cachedHostTemplates)) {
            cachedHostTemplates = ConfigStore.readString(context, StringDecoder.decode(""), "");
        }

        return cachedHostTemplates;
    }

    protected static boolean isRoamingBlocked(Context context) {
        // Uses the same read, fall back and compare pattern, with no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Returns true for a null context or an inactive app before reading the store.
     */
    public static boolean isNetworkOff(Context context) {
        if (context == null) {
            return true;
        } else if (!AppStatus.isActive(context)) {
            return true;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    public static boolean isFallbackOff(Context context) {
        // Uses the same read, fall back and compare pattern, with no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    public static boolean isLogOn(Context context) {
        // A plain uncached read, with true as the default.
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isDebugOn(Context context) {
        // Both keys default to false. The result is not cached.
        return UserPrefs.getInstance(context).isAlternateConfig() ?
                ConfigStore.getBoolean(context, StringDecoder.decode(""), false) :
                ConfigStore.getBoolean(context, StringDecoder.decode(""), false);
    }

    /**
     * Unlike most string checks here, a null context returns true.
     */
    public static boolean isLegacyOff(Context context) {
        if (context == null) {
            return true;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    /**
     * Under the alternate config the answer comes from UserPrefs.isAutoOn and the store is not
     * read. A null context returns true.
     */
    public static boolean isAutoEnabled(Context context) {
        if (context == null) {
            return true;
        } else {
            return UserPrefs.getInstance(context).isAlternateConfig() ?
                    UserPrefs.getInstance(context).isAutoOn() :
                    ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
        }
    }

    public static boolean isPolicyOff(Context context) {
        // Uses the same read, fall back and compare pattern, with no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Three early exits come before the cache: a null context, an exempt host and the lite-mode
     * device condition. The cache is only filled when none of them applies.
     */
    public static boolean isHostBlocked(Context context, String host) {
        if (context == null) {
            return false;
        } else if (AppChecker.isExempt(context, host)) {
            return false;
        } else if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
            return false;
        } else {
            if (cachedHostBlockFlag == 0) {
                String flag;
                if (UserPrefs.getInstance(context).isAlternateConfig()) {
                    flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
                }

                if (TextUtils.isEmpty(flag)) {
                    flag = StringDecoder.decode("");
                }

                cachedHostBlockFlag = flag.equals(StringDecoder.decode("")) ? 1 : -1;
            }

            return cachedHostBlockFlag == 1;
        }
    }

    public static boolean isBoolFlagM(Context context) {
        // The two keys have opposite defaults: true under the alternate config and false
        // otherwise.
        if (cachedBoolFlag == 0) {
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                cachedBoolFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            } else {
                cachedBoolFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), false) ? 1 : -1;
            }
        }

        return cachedBoolFlag == 1;
    }

    /**
     * Follows the same order of checks as isHostBlocked, but with its own key pair and cache
     * field.
     */
    public static boolean isPageAllowed(Context context, String host) {
        if (context == null) {
            return false;
        } else if (AppChecker.isExempt(context, host)) {
            return false;
        } else if (isLiteMode(context) && (DeviceCheck.isRestricted(context) || DeviceCheck.isLimited(context) || DeviceCheck.isBlocked(context))) {
            return false;
        } else if (cachedPageFlag == 0) {
            String flag;
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            cachedPageFlag = flag.equals(StringDecoder.decode("")) ? 1 : -1;
            return cachedPageFlag == 1;
        } else {
            return cachedPageFlag == 1;
        }
    }

    public static boolean isSafeModeOn(Context context) {
        // Both this flag and the compress flag below are cached on first read. Their defaults
        // differ: false here and true there.
        if (cachedSafeModeFlag == 0) {
            cachedSafeModeFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), false) ? 1 : -1;
        }

        return cachedSafeModeFlag == 1;
    }

    public static boolean isCompressOn(Context context) {
        if (cachedCompressFlag == 0) {
            cachedCompressFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
        }

        return cachedCompressFlag == 1;
    }

    /**
     * A null context returns true without touching the cache.
     */
    public static boolean isUpdateOn(Context context) {
        if (context == null) {
            return true;
        } else {
            if (cachedUpdateFlag == 0) {
                cachedUpdateFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
            }

            return cachedUpdateFlag == 1;
        }
    }

    /**
     * Returns the stored boolean as it is, with true as its default. A null context also returns
     * true.
     */
    protected static boolean isFeatureOff(Context context) {
        if (context == null) {
            return true;
        } else {
            return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
        }
    }

    /**
     * The caller's domain serves both as the store default and as the fallback. The first
     * non-empty result is kept, so a later call with a different domain still gets the first value
     * until resetAll.
     */
    public static String resolveCachedKey(Context context, String domain) {
        if (TextUtils.isEmpty(cachedDomain)) {
            cachedDomain = ConfigStore.readString(context, StringDecoder.decode(""), domain);
        }

        if (TextUtils.isEmpty(cachedDomain)) {
            cachedDomain = domain;
        }

        return cachedDomain;
    }

    /**
     * Shares its cache with getSecondaryLabel, so whichever of the two first fills cachedLabel
     * decides the value both of them return.
     */
    public static String resolveCachedLabel(Context context, String label) {
        if (TextUtils.isEmpty(cachedLabel)) {
            cachedLabel = ConfigStore.readString(context, StringDecoder.decode(""), label);
        }

        if (TextUtils.isEmpty(cachedLabel)) {
            cachedLabel = label;
        }

        return cachedLabel;
    }

    public static String getSecondaryLabel(Context context) {
        // Passes a decoded default into the shared label cache.
        return resolveCachedLabel(context, StringDecoder.decode(""));
    }

    /**
     * Works like getCachedRegion, but for the channel, with Defaults.getChannel as the fallback.
     * Once the fallback is cached, later stored values are ignored until resetAll.
     */
    public static String getCachedChannelX(Context context) {
        try {
            if (TextUtils.isEmpty(cachedChannel)) {
                cachedChannel = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = Defaults.getChannel(context);
        }

        return cachedChannel;
    }

    /**
     * Works the same way, for the host, with Defaults.getHost as the fallback.
     */
    public static String getCachedHost(Context context) {
        try {
            if (TextUtils.isEmpty(cachedHost)) {
                cachedHost = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedHost)) {
            cachedHost = Defaults.getHost(context);
        }

        return cachedHost;
    }

    /**
     * Works the same way, for the country, with Defaults.getCountry as the fallback.
     */
    public static String getCachedCountry(Context context) {
        try {
            if (TextUtils.isEmpty(cachedCountry)) {
                cachedCountry = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedCountry)) {
            cachedCountry = Defaults.getCountry(context);
        }

        return cachedCountry;
    }

    /**
     * Works the same way, for the name, with Defaults.getName as the fallback.
     */
    public static String getCachedName(Context context) {
        try {
            if (TextUtils.isEmpty(cachedName)) {
                cachedName = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedName)) {
            cachedName = Defaults.getName(context);
        }

        return cachedName;
    }

    /**
     * Works the same way, for the version, with Defaults.getVersion as the fallback.
     */
    public static String getCachedVersion(Context context) {
        try {
            if (TextUtils.isEmpty(cachedVersion)) {
                cachedVersion = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedVersion)) {
            cachedVersion = Defaults.getVersion(context);
        }

        return cachedVersion;
    }

    /**
     * Works the same way, for the title, with Defaults.getTitle as the fallback.
     */
    public static String getCachedTitle(Context context) {
        try {
            if (TextUtils.isEmpty(cachedTitle)) {
                cachedTitle = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(cachedTitle)) {
            cachedTitle = Defaults.getTitle(context);
        }

        return cachedTitle;
    }

    public static String getCachedEndpoint(Context context) {
        // null means unread, so the store is read once and even an empty result is kept.
        if (cachedSourceUrl == null) {
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                cachedSourceUrl = ConfigStore.readString(context, StringDecoder.decode(""), "");
            } else {
                cachedSourceUrl = ConfigStore.readString(context, StringDecoder.decode(""), "");
            }

            // Only runs on the first load, so the resource is fetched at most once per cache fill.
            // DiskCacheStrategy.SOURCE makes Glide keep the original downloaded data on disk.
            if (!TextUtils.isEmpty(cachedSourceUrl)) {
                DrawableTypeRequest<String> request = Glide.with(context).load(cachedSourceUrl);
                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                request.preload();
            }
        }

        return cachedSourceUrl;
    }

    public static boolean isRetryEnabled(Context context) {
        // Cached on first read, with true as the default.
        if (cachedRetryFlag == 0) {
            cachedRetryFlag = ConfigStore.getBoolean(context, StringDecoder.decode(""), true) ? 1 : -1;
        }

        return cachedRetryFlag == 1;
    }

    public static boolean isUnlockedOff(Context context) {
        // Unlike its neighbours, this method reads with ConfigStore.readString instead of
        // getString. It then uses the same fallback and comparison.
        String flag = ConfigStore.readString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    /**
     * Returns false for a null context, then uses the shared read, fall back and compare pattern.
     */
    public static boolean isHttpsOff(Context context) {
        if (context == null) {
            return false;
        } else {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            return flag.equals(StringDecoder.decode(""));
        }
    }

    public static boolean isOfflineOn(Context context) {
        // A plain uncached read, with true as the default. The same holds for isSilentOn below.
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isMetricEnabled(Context context) {
        // The compare result is cached as a tri-state, so the stored string is read only once
        // until resetAll.
        if (cachedMetricFlag == 0) {
            String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }

            cachedMetricFlag = flag.equals(StringDecoder.decode("")) ? 1 : -1;
        }

        return cachedMetricFlag == 1;
    }

    public static boolean isSilentOn(Context context) {
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static boolean isSyncOff(Context context) {
        // Uses the same read, fall back and compare pattern, with no caching.
        String flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(flag)) {
            flag = StringDecoder.decode("");
        }

        return flag.equals(StringDecoder.decode(""));
    }

    public static boolean isRegionOff(Context context) {
        // Each branch reads its own key and has its own fallback, but both compare against one
        // target. The result is not cached.
        String flag;
        if (UserPrefs.getInstance(context).isAlternateConfig()) {
            flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }
        } else {
            flag = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (TextUtils.isEmpty(flag)) {
                flag = StringDecoder.decode("");
            }
        }

        return flag.equals(StringDecoder.decode(""));
    }

    public static int getPingTimeout(Context context) {
        // Returns 120000 both for a null context and when nothing is stored.
        return context == null ? 120000 : ConfigStore.getInt(context, StringDecoder.decode(""), 120000);
    }

    public static boolean isDisabledNonEmpty(Context context) {
        String val = ConfigStore.getString(context, StringDecoder.decode(""), StringDecoder.decode(""));
        // An empty value counts as a match here, with no fallback substitution. So a missing value
        // makes this return true.
        return TextUtils.isEmpty(val) || val.equals(StringDecoder.decode(""));
    }

    public static boolean isCachedModeOne(Context context) {
        // Only 0 counts as unread. For example, a stored 2 is cached and returns false, but a
        // stored 0 is fetched again on every call.
        if (cachedMode == 0) {
            cachedMode = ConfigStore.getInt(context, StringDecoder.decode(""), 1);
        }

        return cachedMode == 1;
    }

    public static boolean isSyncOn(Context context) {
        // A plain uncached read, with true as the default.
        return ConfigStore.getBoolean(context, StringDecoder.decode(""), true);
    }

    public static String getCachedSource(Context context) {
        // Reads the store first and falls back to loadAssetConfig. The asset path also fills
        // cachedServer, so getCachedServer may then return the asset value without reading its own
        // key.
        if (TextUtils.isEmpty(cachedSource)) {
            cachedSource = ConfigStore.readString(context, StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(cachedSource)) {
                loadAssetConfig(context);
            }
        }

        return cachedSource;
    }

    public static String getCachedServer(Context context) {
        // Mirrors getCachedSource. Only one of the two calls to loadAssetConfig has any effect
        // while both caches are still empty.
        if (TextUtils.isEmpty(cachedServer)) {
            cachedServer = ConfigStore.readString(context, StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(cachedServer)) {
                loadAssetConfig(context);
            }
        }

        return cachedServer;
    }

    public static String getCachedQuota(Context context) {
        // null means unread. An empty result is normalized to "" and kept, so it is not read again
        // until resetAll.
        if (cachedQuota == null) {
            cachedQuota = ConfigStore.getString(context, StringDecoder.decode(""), "");
        }

        if (TextUtils.isEmpty(cachedQuota)) {
            cachedQuota = "";
        }

        return cachedQuota;
    }

    /**
     * Returns true when the host contains any cached template, or any of the three markers. A null
     * context or an empty host returns false.
     */
    public static boolean matchesBlockedHost(Context context, String host) {
        String templateJson = getCachedHostTemplates(context);
        if (context != null && !TextUtils.isEmpty(host)) {
            boolean result = false;

            try {
                // Empty or invalid template JSON makes this parse throw. The error is caught, and
                // the marker checks still decide the result.
                JSONArray array = new JSONArray(templateJson);

                for(int i = 0; i < array.length(); ++i) {
                    String template = array.getString(i);
                    // Only the host is lowercased, so only lowercase templates can match.
                    if (!TextUtils.isEmpty(template) && host.toLowerCase().contains(template)) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The marker checks use the host exactly as given, so their case must match it.
            if (!result && !host.contains(Defaults.getPrimaryMarker(context)) && !host.contains(Defaults.getSecondaryMarker(context)) && !host.contains(StringDecoder.decode(""))) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    // Adds the three fixed entries to the JSON list when the extra list is switched on
    private static String appendDefaults(Context context, String json) {
        // Besides the extra-list preference, DeviceCheck.isBlocked must also be true. Empty input
        // becomes a new three-entry array. Invalid JSON returns the input unchanged. Entries
        // already present are added again.
        try {
            if (UserPrefs.getInstance(context).isExtraListOn() && DeviceCheck.isBlocked(context)) {
                if (!TextUtils.isEmpty(json)) {
                    JSONArray array = new JSONArray(json);
                    array.put(DEFAULT_HOST);
                    array.put(DEFAULT_DOMAIN);
                    array.put(DEFAULT_PATTERN);
                    json = array.toString();
                } else {
                    JSONArray array = new JSONArray();
                    array.put(DEFAULT_HOST);
                    array.put(DEFAULT_DOMAIN);
                    array.put(DEFAULT_PATTERN);
                    json = array.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Both the text and each keyword are lowercased, which makes this the only fully
     * case-insensitive list matcher here besides isInWhiteList.
     */
    private static boolean matchesAnyKeyword(Context context, String text, String keywordJson) {
        try {
            if (context == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(keywordJson)) {
                return false;
            }

            JSONArray array = new JSONArray(keywordJson);

            for(int i = 0; i < array.length(); ++i) {
                String keyword = array.getString(i);
                if (!TextUtils.isEmpty(keyword) && text.toLowerCase().contains(keyword.toLowerCase())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        return false;
    }

    /**
     * Looks up the stored JSON object under the given key. Its value is an array of strings, one
     * per language position, and the string at the language index is returned.
     */
    public static String getLocalizedString(Context context, int localStringRes, String key) {
        String localString = "";

        try {
            String json;
            if (UserPrefs.getInstance(context).isAlternateConfig()) {
                json = ConfigStore.getString(context, StringDecoder.decode(""), "");
            } else {
                json = ConfigStore.getString(context, StringDecoder.decode(""), "");
            }

            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                JSONArray array = object.getJSONArray(key);
                // A negative preference index means no language was chosen, so the device locale
                // is looked up instead.
                int index = UserPrefs.getInstance(context).getLanguageIndex();
                if (index < 0) {
                    index = getLocaleIndex(context);
                }

                // Any index outside the array falls through to the resource string. For example,
                // index 2 with an array of length 2 uses localStringRes.
                if (index >= 0 && index < array.length()) {
                    localString = array.optString(index, "");
                }
            }
        } catch (Exception e) {
            // A missing key or malformed JSON is reported here, and the method still returns the
            // resource string.
            e.printStackTrace();
            ErrorReporter.getInstance().report(context, e);
        }

        if (TextUtils.isEmpty(localString)) {
            // Also runs when the stored entry exists but is empty.
            localString = context.getString(localStringRes);
        }

        return localString;
    }
}
