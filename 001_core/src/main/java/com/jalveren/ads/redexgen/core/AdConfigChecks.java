/*
 * Each check reads one key from the SdkSettings for the given context, with the second argument as
 * the fallback. By default bidder_token_fetch, tracking and visibility_check are on and the other
 * switches are off, and reporting_interval is 0. Several method names do not name their key, so go
 * by the key string.
 */
package com.jalveren.ads.redexgen.core;

import android.content.Context;

// The SDK's feature switches and values, read from its settings.
public final class AdConfigChecks {
    /**
     * Every check goes through this lookup; nothing is stored in this class between calls.
     */
    public static SdkSettings getSettings(Context context) {
        return SdkSettings.get(context);
    }

    public static boolean isEarlySetupEnabled(Context context) {
        return getSettings(context).getBoolean("early_setup", false);
    }

    public static boolean isStartupInitEnabled(Context context) {
        return getSettings(context).getBoolean("startup_init", false);
    }

    /**
     * Reads bidder_token_fetch, on unless the settings turn it off.
     */
    public static boolean isReady(Context context) {
        return getSettings(context).getBoolean("bidder_token_fetch", true);
    }

    /**
     * Reads notify_each_config, off unless the settings turn it on.
     */
    public static boolean checkEnabled(Context context) {
        return getSettings(context).getBoolean("notify_each_config", false);
    }

    /**
     * Reads tracking, on by default.
     */
    public static boolean getTrackingSetting(Context context) {
        return getSettings(context).getBoolean("tracking", true);
    }

    /**
     * Reads reporting_interval as a long, 0 when the fallback applies.
     */
    public static long getReportingInterval(Context context) {
        return getSettings(context).getLong("reporting_interval", 0L);
    }

    // Whether a rewarded video checks that its position moves while it plays (PositionCheckTask).
    public static boolean isEligible(Context context) {
        return getSettings(context).getBoolean("video_stall_check", false);
    }

    public static boolean canLoadWhileShowing(Context context) {
        return getSettings(context).getBoolean("load_while_showing", false);
    }

    public static boolean isCompactToolbarEnabled(Context context) {
        return getSettings(context).getBoolean("compact_toolbar", false);
    }

    public static boolean isFloatingToolbarEnabled(Context context) {
        return getSettings(context).getBoolean("floating_toolbar", false);
    }

    public static boolean isVisibilityCheckEnabled(Context context) {
        // Reads visibility_check, on by default.
        return getSettings(context).getBoolean("visibility_check", true);
    }

    // Whether an instream ad's video shows its AdTracker.
    public static boolean isSupported(Context context) {
        return getSettings(context).getBoolean("instream_ad_tracker", false);
    }

    public static boolean shouldNamePlayableAsset(Context context) {
        return getSettings(context).getBoolean("name_playable_asset", false);
    }

    public static boolean shouldSkipPlayableCaching(Context context) {
        return getSettings(context).getBoolean("skip_playable_caching", false);
    }

    public static String getConfirmDialogTitle(Context context) {
        return getSettings(context).getString("confirm_dialog_title", "");
    }

    public static String getConfirmDialogMessage(Context context) {
        return getSettings(context).getString("confirm_dialog_message", "");
    }

    public static String getConfirmDialogPositiveLabel(Context context) {
        return getSettings(context).getString("confirm_dialog_positive", "");
    }

    public static String getConfirmDialogNegativeLabel(Context context) {
        return getSettings(context).getString("confirm_dialog_negative", "");
    }
}
