package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.view.View;

// Builds a full-screen ad's content: full-bleed where the creative asks for it.
public final class ContentFactory {
    public static AdContent create(ContentBuilder builder, @Nullable View overlay, boolean interstitial) {
        if (builder.adData.getAdInfo().getCreative().fullBleed) {
            return new FullBleedAdContent(builder);
        }
        return new AdContent(builder);
    }
}
