package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The pipeline's loader for a rewarded video's config: the placement's rewarded ads, its listener set.
public final class DefaultAdLoader extends AdLoader {
    public final AdSourceProvider provider;

    public DefaultAdLoader(AdContext context, InterstitialAdConfig adConfig, InstreamVideoListenerBase listener, AdSourceProvider provider) {
        super(context, new AdRequestConfig(adConfig.placementId, AdPlacement.DEFAULT, AdPlacementType.REWARDED_VIDEO, null, 1));
        this.provider = provider;
        setListener(listener);
    }
}
