/*
 * Each switch reads one boolean key from the settings that AdConfigChecks.getSettings returns,
 * with a default for when the key is absent. Every key defaults to true except extra_info, which
 * defaults to false. The key decides the result, not the method's name: for example,
 * isValidSession returns the prefetch setting.
 */
package com.jalveren.ads.redexgen.core;

// The switches of the init path's parts, read from the SDK's settings.
public final class AdFeatureConfig {
    /**
     * Returns the context it is given, unchanged.
     */
    public static AdContext getContext(AdContext config) {
        return config;
    }

    public static boolean shouldCreateClient(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("tracker_client", true);
    }

    public static boolean isAdEnabled(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("tracker_request", true);
    }

    public static boolean isValidSession(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("prefetch", true);
    }

    public static boolean shouldStartBidding(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("remote_config", true);
    }

    public static boolean isSdkReady(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("event_loader", true);
    }

    // Whether AnalyticsLogger's reports carry the ad's extra info.
    public static boolean isExtraInfoEnabled(AdContext config) {
        return AdConfigChecks.getSettings(config).getBoolean("extra_info", false);
    }
}
