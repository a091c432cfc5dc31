package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The renderer that AdRendererFactory makes for native ads; the native format's own load isn't joined yet.
public final class NativeAdData implements AdEvent {
    public String adId;

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
    }
}
