package com.jalveren.ads.redexgen.core;

import android.content.Context;

public final class CrashReportSettings {
    // A crash is reported when a random draw is above this threshold (0 to 1).
    public static double getSamplingThreshold(Context context) {
        return AdConfigChecks.getSettings(context).getInt("crash_sampling_percent", 0) / 100.0;
    }
}
