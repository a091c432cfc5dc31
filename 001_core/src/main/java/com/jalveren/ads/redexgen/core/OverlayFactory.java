package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalveren.ads.AdSettings;

// Makes the overlay that marks a test ad over its video, in test mode only.
public final class OverlayFactory {
    @Nullable
    public static OverlayView create(Context context, String adUnitId) {
        return AdSettings.isTestMode(context) ? new OverlayView(context, adUnitId) : null;
    }
}
