/*
 * One shared instance loads the install id lazily. It reads the id from the SDK's prefs or,
 * failing that, generates a random UUID and saves it, then keeps it in memory for later calls.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// The SDK's install-wide values: its install id, kept in the app's prefs, and the signals switch.
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();
    public String installId;

    public static ConfigStore getInstance() {
        return instance;
    }

    public final boolean isDisabled() {
        AdContext context = InitGuard.getSdkContext();
        // False when the SDK has no context yet; an unset flag also reads as false.
        return context != null && AdConfigChecks.getSettings(context).getBoolean("signals_disabled", false);
    }

    /**
     * Synchronized so two first calls can't each generate an id. Without a context, the id is
     * generated but not saved. Once set, it is never reread from prefs in this process.
     */
    public final synchronized String getInstallId() {
        if (this.installId == null) {
            AdContext context = InitGuard.getSdkContext();
            SharedPreferences prefs = context == null ? null
                    : context.getSharedPreferences(SdkSettings.PREFS, Context.MODE_PRIVATE);
            this.installId = prefs == null ? null : prefs.getString("install_id", null);
            if (this.installId == null) {
                this.installId = UUID.randomUUID().toString();
                if (prefs != null) {
                    prefs.edit().putString("install_id", this.installId).apply();
                }
            }
        }
        return this.installId;
    }
}
