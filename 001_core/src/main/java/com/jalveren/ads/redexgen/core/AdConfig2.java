/*
 * Turns a flat string-to-string parameter map into typed ad settings. The constructor first gives
 * every field a default, then walks the entries and overwrites only the fields whose key it
 * recognises. fromJson flattens a JSONObject into that map, so JSON numbers and booleans arrive as
 * text and are parsed back. One key carries cookie specs, and building an instance with that key
 * writes those cookies into the shared WebView CookieManager. Key and message text comes from
 * decodeString reading the encodedStrings table, which the static initializer fills before any
 * instance exists.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds ad-network configuration parameters parsed from JSON.
 */
public final class AdConfig2 {

    /**
     * Shared source table for decodeString. Every offset plus length used in this class must fit
     * inside it; the furthest read, 292 plus 21, ends exactly at its 313-byte size.
     */
    public static byte[] encodedStrings;
    public static final String TAG;
    /**
     * Placement kept when the parameters give none or name no placement key.
     */
    public static final AdPlacementType defaultPlacementType;

    /**
     * -1 means no viewport size was supplied. Any parsed value replaces it without range checks.
     */
    public int viewportWidth;
    public int viewportHeight;
    public AdPlacementType placementType;
    public int ttlSeconds;
    public int batchSize;
    public int minIntervalSec;
    public int maxIntervalSec;
    public int cacheSize;
    public int retryLimit;
    public int requestTimeoutMs;
    public int errorCacheMs;
    public int prefetchCount;
    public boolean cookiesEnabled;
    /**
     * Stays null unless the cookie key is present. Once parsed, it is the list that is walked to
     * install cookies.
     */
    public List<SessionCookie> cookieSpecs;
    /**
     * Set once in the constructor, so it records when these settings were built.
     */
    public final long createdAtMs;

    static {
        // Runs first in the static block so the table exists before any constructor call reaches
        // decodeString.
        initEncodedStrings();
        TAG = AdConfig2.class.getSimpleName();
        defaultPlacementType = AdPlacementType.UNKNOWN;
    }

    public AdConfig2(Map<String, String> params) {
        this.viewportWidth = -1;
        this.viewportHeight = -1;
        this.placementType = defaultPlacementType;
        this.ttlSeconds = 1;
        this.batchSize = 0;
        this.minIntervalSec = 0;
        this.maxIntervalSec = 20;
        this.cacheSize = 0;
        this.retryLimit = 1000;
        this.requestTimeoutMs = 10000;
        this.errorCacheMs = 200;
        this.prefetchCount = 3600;
        this.cookiesEnabled = false;
        this.cookieSpecs = null;
        this.createdAtMs = System.currentTimeMillis();

        // HashMap order is unspecified. That does not matter here, because each branch writes only
        // its own field and no branch reads another. Keys that match no case are ignored.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Switches on the key's hash and then confirms with equals, because two different
            // strings can share a hash. A hash match with a different key reaches break and
            // changes nothing.
            switch (key.hashCode()) {
                case 3575610: {
                    if (key.equals(decodeString(127, 4, 21))) {
                        placementType = AdPlacementType.fromString(entry.getValue());
                    }
                    break;
                }
                case 700812481: {
                    if (key.equals(decodeString(229, 26, 76))) {
                        // Integer.parseInt throws NumberFormatException on text such as "5.0" or
                        // "abc". Outside the error-cache branch nothing catches it, so one bad
                        // value aborts both the constructor and fromJson.
                        ttlSeconds = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case 858630459: {
                    if (key.equals(decodeString(140, 24, 95))) {
                        batchSize = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case 1085444827: {
                    if (key.equals(decodeString(70, 7, 7))) {
                        minIntervalSec = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case -634541425: {
                    if (key.equals(decodeString(95, 32, 67))) {
                        prefetchCount = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case -1561601017: {
                    if (key.equals(decodeString(195, 17, 85))) {
                        maxIntervalSec = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case -856794442: {
                    if (key.equals(decodeString(28, 26, 13))) {
                        retryLimit = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case 2002133996: {
                    if (key.equals(decodeString(277, 15, 7))) {
                        viewportWidth = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case -726276175: {
                    if (key.equals(decodeString(262, 15, 27))) {
                        requestTimeoutMs = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case 1503616961: {
                    if (key.equals(decodeString(54, 16, 104))) {
                        viewportHeight = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case 1183549815: {
                    if (key.equals(decodeString(164, 31, 83))) {
                        cacheSize = Integer.parseInt(entry.getValue());
                    }
                    break;
                }
                case -553208868: {
                    if (key.equals(decodeString(131, 9, 47))) {
                        // Boolean.valueOf gives true only for "true" in any letter case. Anything
                        // else, including "1" or "yes", gives false rather than an error.
                        cookiesEnabled = Boolean.valueOf(entry.getValue()).booleanValue();
                    }
                    break;
                }
                case -1899431321: {
                    if (!key.equals(decodeString(77, 18, 81))) {
                        break;
                    }
                    cookieSpecs = SessionCookie.parseList(entry.getValue());
                    try {
                        CookieManager manager = CookieManager.getInstance();
                        // The current acceptance setting is saved, switched on only while these
                        // cookies are written, and restored afterwards.
                        boolean wasAccepting = manager.acceptCookie();
                        manager.setAcceptCookie(true);
                        for (SessionCookie cookie : cookieSpecs) {
                            // Specs that fail isValid are skipped one at a time, so one bad entry
                            // does not stop the rest.
                            if (!cookie.isValid()) continue;
                            // Joins name, value, domain and expiry with fixed separators into one
                            // cookie string. The same domain is also passed as the URL argument to
                            // setCookie.
                            String header = cookie.name + decodeString(27, 1, 82) + cookie.value
                                    + decodeString(212, 8, 14) + cookie.domain
                                    + decodeString(220, 9, 94) + cookie.getExpiryString()
                                    + decodeString(255, 7, 119);
                            manager.setCookie(cookie.domain, header);
                        }
                        // Below API 21, WebView cookies are persisted through CookieSyncManager,
                        // so a sync is started here. Newer versions skip it.
                        if (Build.VERSION.SDK_INT < 21) {
                            CookieSyncManager.getInstance().startSync();
                        }
                        manager.setAcceptCookie(wasAccepting);
                    } catch (Exception e) {
                        Log.w(TAG, decodeString(292, 21, 74), e);
                    }
                    break;
                }
                case 986744879: {
                    if (key.equals(decodeString(0, 27, 87))) {
                        try {
                            // Unlike the other numeric keys, a malformed value here falls back to
                            // the 200 default instead of throwing.
                            errorCacheMs = Integer.parseInt(entry.getValue());
                        } catch (NumberFormatException ignored) {
                            errorCacheMs = 200;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * A null object returns null rather than a config built from defaults.
     */
    public static AdConfig2 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // String.valueOf turns numbers into text such as "30" and nested objects into their
            // JSON text. JSONObject.NULL becomes "null", which the integer branches would reject.
            params.put(key, String.valueOf(json.opt(key)));
        }
        return new AdConfig2(params);
    }

    public final int getTtlMillis() {
        return prefetchCount * 1000;
    }

    public final int getRetryLimit() {
        return ttlSeconds;
    }

    public final int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public final int getErrorCacheMs() {
        return errorCacheMs;
    }

    public final int getPrefetchCount() {
        return cacheSize;
    }

    public final int getCacheSize() {
        return retryLimit;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final long getMinIntervalMs() {
        return minIntervalSec * 1000;
    }

    public final long getMaxIntervalMs() {
        return maxIntervalSec * 1000;
    }

    public final long getCreatedAtMs() {
        return createdAtMs;
    }

    public final AdPlacementType getPlacementType() {
        return placementType;
    }

    public final boolean isCookiesEnabled() {
        return cookiesEnabled;
    }

    // Decodes an obfuscated string stored in encodedStrings.
    public static String decodeString(int offset, int length, int key) {
        // Copies the slice so the shared table is never changed. Each byte is XORed with both the
        // key and 9, and the String is built with the platform default charset.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 9);
        }
        return new String(bytes);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[313];
    }
}
