package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The renderer that AdRendererFactory makes for interstitial ads; the interstitial format's own load isn't joined yet.
public final class InterstitialAd implements AdEvent {
    public String adId;

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.INTERSTITIAL;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
    }
}
