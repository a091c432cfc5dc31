package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

/**
 * Strings that the app keeps for the signals, by numeric id, in one preferences file.
 */
public final class SignalStore {
    public final SharedPreferences preferences;
    public final String key;

    public SignalStore(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public static SignalStore create(Context context, String name, String key) {
        return new SignalStore(context.getSharedPreferences(name, Context.MODE_PRIVATE), key);
    }

    @Nullable
    public final String getString(int id) {
        return this.preferences.getString(this.key + id, null);
    }
}
