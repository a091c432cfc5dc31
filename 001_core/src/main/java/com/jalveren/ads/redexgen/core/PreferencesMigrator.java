/*
 * Background task that hands older preferences to the cache manager and stamps the current session
 * name. It opens a per-process preferences file. If the file holds more than one entry, it passes
 * them all with a new HTTP client to migrateSettings and then clears the file. A JSONException is
 * reported as warning 3502, and the file is cleared as well.
 */
package com.jalveren.ads.redexgen.core;

import android.content.SharedPreferences;

import com.jalveren.ads.internal.util.process.ProcessUtils;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;

public final class PreferencesMigrator extends AdTask {
    public static byte[] encodedStrings;
    public final AdContext context;

    static {
        init();
    }

    public PreferencesMigrator(AdContext adSdkContext) {
        this.context = adSdkContext;
    }

    // Decodes a slice of the obfuscated string table.
    public static String decodeString(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 92);
        }
        return new String(copyOfRange);
    }

    public static void init() {
        encodedStrings = new byte[64];
    }

    @Override
    public final void run() {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = this.context.getApplicationContext().getSharedPreferences(ProcessUtils.getProcessSpecificName(decodeString(19, 31, 107), this.context), 0);
            Map<String, ?> all = sharedPreferences.getAll();
            // The key written below is the only entry left after a clear. A file holding just that
            // one entry is therefore skipped on the next run instead of being migrated again.
            if (all.size() > 1) {
                AdCacheManager.migrateSettings(this.context, HttpClientFactory.create(this.context), all);
                sharedPreferences.edit().clear().apply();
            }
            // Runs after any migration and clear, so the session name survives in the file.
            sharedPreferences.edit().putString(decodeString(0, 19, 92), this.context.getSession().getName()).apply();
        } catch (JSONException e) {
            this.context.getErrorReporter().logWarning(decodeString(50, 14, 58), 3502, new AdException(e));
            sharedPreferences.edit().clear().apply();
        }
    }
}
