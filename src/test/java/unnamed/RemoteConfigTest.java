/*
 * Checks RemoteConfig's getters against the default shared preferences. Each case clears
 * RemoteConfig's caches and the store, then writes one value under "". Every getter reads that
 * value with its own type, parsing and fallback. An empty or unreadable value must give the
 * defaults, an empty list or false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The decoder hands back its argument, so every config key is "" and one stored value serves all.
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private Application app;
    private SharedPreferences store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = PreferenceManager.getDefaultSharedPreferences(app);
        RemoteConfig.resetAll();
        // The score map is static and is cleared here, so that a map parsed by an earlier test
        // does not leak into this one.
        RemoteConfig.cachedScoreMap = null;
    }

    /**
     * Clears the caches first, so that getters reread the store. The value's Java type picks the
     * preference type that only some getters can read. commit writes synchronously, so the next
     * read sees it.
     */
    private void put(Object value) {
        RemoteConfig.resetAll();
        SharedPreferences.Editor editor = store.edit().clear();
        if (value instanceof Integer) {
            editor.putInt("", (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean("", (Boolean) value);
        } else {
            editor.putString("", (String) value);
        }
        editor.commit();
    }

    @Test
    public void answersFromStoreElseDefaults() {
        shadowOf(app).grantPermissions("");
        // With an empty store, each getter falls back to its default, for example 2 for the
        // network timeout and 4 for the max count.
        assertEquals(2, RemoteConfig.getNetworkTimeout(app));
        assertEquals(120000, RemoteConfig.getSocketTimeout(app));
        assertEquals(12, RemoteConfig.getRetryLimit(app));
        assertEquals(4, RemoteConfig.getMaxCount(app));
        assertEquals(3500, RemoteConfig.getRequestDelay(app));
        assertTrue(RemoteConfig.isFeatureEnabled(app));
        assertTrue(RemoteConfig.isLiteMode(app));
        assertTrue(RemoteConfig.isServiceActive(app));
        assertTrue(RemoteConfig.isModeDisabled(app));
        assertEquals(Defaults.getCountry(app), RemoteConfig.getCachedCountry(app));
        assertEquals(Defaults.getName(app), RemoteConfig.getCachedName(app));

        put(7);
        assertEquals(7, RemoteConfig.getNetworkTimeout(app));
        assertEquals(7, RemoteConfig.getSocketTimeout(app));
        assertEquals(7, RemoteConfig.getRetryLimit(app));
        assertEquals(7, RemoteConfig.getRequestDelay(app));
        // Stored values such as 7 are taken as they are, but -1 for the max count falls back to
        // the default 4.
        put(-1);
        assertEquals(4, RemoteConfig.getMaxCount(app));

        put(false);
        assertFalse(RemoteConfig.isFeatureEnabled(app));
        assertFalse(RemoteConfig.isLiteMode(app));
        assertFalse(RemoteConfig.isServiceActive(app));
        put(true);
        assertFalse(RemoteConfig.isServiceActive(app)); // the secure switch turns the service off

        // A string value turns isModeDisabled false and is returned unchanged by each cached
        // string getter.
        put("2");
        assertFalse(RemoteConfig.isModeDisabled(app));
        assertEquals("2", RemoteConfig.getCachedCountry(app));
        assertEquals("2", RemoteConfig.getCachedName(app));
        assertEquals("2", RemoteConfig.getCachedEndpoint(app));
    }

    @Test
    public void listAndKeywordRules() {
        put("[\"Foo\",\"\"]");
        // The test expects "Foo" to match "com.foo.app", so matching ignores case. "com.bar" is
        // not matched, although the list holds "", so empty keywords match nothing.
        assertTrue(RemoteConfig.matchesCachedKeyword(app, "com.foo.app"));
        assertFalse(RemoteConfig.matchesCachedKeyword(app, "com.bar"));
        assertEquals(Arrays.asList("Foo", ""), RemoteConfig.getWhiteList(app));
        assertEquals(Arrays.asList("Foo", ""), RemoteConfig.parseStringList(app));
        // Domain lookup is exact: "Foo" is found, while "foo.com" and the listed "" are not.
        assertTrue(RemoteConfig.isInDomainList(app, "Foo"));
        assertFalse(RemoteConfig.isInDomainList(app, "foo.com"));
        assertFalse(RemoteConfig.isInDomainList(app, ""));

        put("not json");
        // Input that is not JSON gives false or an empty list rather than an exception.
        assertFalse(RemoteConfig.matchesCachedKeyword(app, "not json"));
        assertTrue(RemoteConfig.getWhiteList(app).isEmpty());
        assertFalse(RemoteConfig.isInDomainList(app, "not json"));

        // A keyword object's keyword and score share the key ""
        put("[{\"\":\"9\"}]");
        // The object makes "9" both keyword and score: "v9.host" contains "9" and scores 9, while
        // "host" gives 0.
        assertEquals(9, RemoteConfig.getKeywordScore(app, "v9.host"));
        assertEquals(0, RemoteConfig.getKeywordScore(app, "host"));

        put("{\"ad.*\":5}");
        // The key is a regex matched against the whole name: "ad.*" matches "adview" for 5, but
        // not "bad", although "ad" appears inside it.
        assertEquals(5, RemoteConfig.getPatternScore(app, "adview"));
        assertEquals(0, RemoteConfig.getPatternScore(app, "bad"));

        put("[[{\"\":\"a\"},{\"\":\"a\"}],[{\"\":\"\"}]]");
        // From two groups holding two "a" objects and one "" object, the test expects a single
        // entry keyed "a".
        assertEquals(1, RemoteConfig.parseRandomEntries(app).size());
        assertEquals("a", RemoteConfig.parseRandomEntries(app).get(0).getKey());
    }

    // A host rule's flag is cached from the first host asked; the app's own package stays exempt after it,
    // and a restricted device in lite mode gets no pages.
    @Test
    public void hostRulesKeepTheirExemptionsOnceCached() {
        String own = app.getPackageName();
        assertTrue(RemoteConfig.isStrictMode(app, "other.host"));
        // The app's own package stays exempt even right after "other.host" has cached a true flag.
        assertFalse(RemoteConfig.isStrictMode(app, own));
        assertTrue(RemoteConfig.isContentRestricted(app, "other.host"));
        assertFalse(RemoteConfig.isContentRestricted(app, own));
        assertTrue(RemoteConfig.isPageAllowed(app, "other.host"));
        assertFalse(RemoteConfig.isPageAllowed(app, own));
        shadowOf(app.getSystemService(ActivityManager.class)).setIsLowRamDevice(true);
        // Marking the device as low-RAM turns the answer for a host already asked to false, so
        // this check is not part of the cached flag.
        assertFalse(RemoteConfig.isPageAllowed(app, "other.host"));
    }
}
