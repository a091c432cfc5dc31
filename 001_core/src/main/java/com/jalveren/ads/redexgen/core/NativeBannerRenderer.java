package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The renderer that AdRendererFactory makes for native banner ads; the native banner format's own load isn't joined yet.
public final class NativeBannerRenderer implements AdEvent {
    public String adId;

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE_BANNER;
    }

    @Override
    public final String getAdId() {
        return this.adId;
    }

    @Override
    public final void onDestroy() {
    }
}
