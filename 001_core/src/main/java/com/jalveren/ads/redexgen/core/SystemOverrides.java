package com.jalveren.ads.redexgen.core;

// Whether the SDK's error reports carry the device's signals as extras.
public final class SystemOverrides {
    public static boolean isEnabled() {
        AdContext context = InitGuard.getSdkContext();
        return context == null || AdConfigChecks.getSettings(context).getBoolean("report_extras", true);
    }
}
