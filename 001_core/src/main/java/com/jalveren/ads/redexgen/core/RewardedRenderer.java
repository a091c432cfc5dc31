package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The renderer that AdRendererFactory makes for rewarded video ads; the rewarded video format's own load isn't joined yet.
public final class RewardedRenderer implements AdEvent {
    public String adId;

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.REWARDED_VIDEO;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
    }
}
