package com.jalveren.ads.redexgen.core;

import android.text.TextUtils;

import java.util.HashMap;

// Whether a banner ad can't be shown: it has no creative. Such an ad is logged as an error.
public final class AdDataValidator {
    public static boolean isInvalid(AdContext context, AdDataModel ad, EventLogger eventLogger) {
        if (!TextUtils.isEmpty(ad.getMarkup())) {
            return false;
        }
        eventLogger.logError(ad.getId(), new HashMap<>());
        return true;
    }
}
