/*
 * Holds the server's config string and its parsed JSONObject, loaded once from private shared
 * preferences and replaced by saveConfigValue, which also persists it. get fetches the shared
 * instance from AdManager and makes sure it is loaded with the given context before returning it.
 * The writers and the typed getters all hold the same lock, so a reader sees the old config or the
 * new one, never a half-applied mix.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.jalveren.ads.internal.api.BuildConfigApi;

import org.json.JSONException;
import org.json.JSONObject;

// The SDK's settings: the config string that its server sends, kept in the app's prefs.
public final class SdkSettings {
    public static final String PREFS = "com.jalveren.ads.sdk_settings";
    public static final String KEY = "config";
    @Nullable
    public SharedPreferences prefs;
    public String value = "";
    public JSONObject config = new JSONObject();

    public static SdkSettings get(Context context) {
        SdkSettings settings = AdManager.getInstance().getSettings();
        settings.load(context);
        return settings;
    }

    public final synchronized void load(Context context) {
        // Only the first call reads the prefs; later calls, whatever context they pass, keep the
        // cached store and config.
        if (this.prefs == null) {
            this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            apply(this.prefs.getString(KEY, ""));
        }
    }

    public final synchronized void saveConfigValue(String configValue) {
        apply(configValue);
        // Before load has run there is no store, so the value is applied in memory only and is not
        // persisted.
        if (this.prefs != null) {
            this.prefs.edit().putString(KEY, configValue).apply();
        }
    }

    /**
     * Unparseable text resets both fields to empty, so config keeps nothing from an earlier value;
     * for example "not json" leaves value "" and an empty object, while saveConfigValue still
     * stores the raw string in the prefs.
     */
    private void apply(String configValue) {
        try {
            this.config = configValue.isEmpty() ? new JSONObject() : new JSONObject(configValue);
            this.value = configValue;
        } catch (JSONException e) {
            this.config = new JSONObject();
            this.value = "";
        }
    }

    public final synchronized String getValue() {
        return this.value;
    }

    public final boolean shouldLogAllEvents() {
        return BuildConfigApi.isDebug();
    }

    /**
     * Each getter returns the fallback when the key is absent or, under org.json's opt rules,
     * cannot be coerced to the type.
     */
    public final synchronized boolean getBoolean(String key, boolean fallback) {
        return this.config.optBoolean(key, fallback);
    }

    public final synchronized int getInt(String key, int fallback) {
        return this.config.optInt(key, fallback);
    }

    public final synchronized long getLong(String key, long fallback) {
        return this.config.optLong(key, fallback);
    }

    public final synchronized String getString(String key, String fallback) {
        return this.config.optString(key, fallback);
    }
}
