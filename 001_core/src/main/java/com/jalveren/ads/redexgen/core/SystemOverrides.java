package com.jalveren.ads.redexgen.core;

// Whether the SDK's error reports carry the device's signals as extras.
public final class SystemOverrides {
    public static boolean isEnabled() {
        AdContext context = InitGuard.getSdkContext();
        return context == null || AdConfigChecks.getSettings(context).getBoolean("report_extras", true);
    }

    // A value set for the key in the system properties stands in for the one the SDK finds.
    public static boolean hasOverride(String key) {
        return System.getProperty(key) != null;
    }

    public static String getOverride(String key) {
        return System.getProperty(key);
    }
}
