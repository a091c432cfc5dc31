package com.jalveren.ads.redexgen.core;

import java.util.Locale;

// The parts of the SDK's config that its tracker request answers.
public enum TrackerTypes {
    CONFIG, PREFETCH_ASSETS;

    public final String getKey() {
        return name().toLowerCase(Locale.US);
    }
}
