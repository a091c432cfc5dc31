package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// The renderer that AdRendererFactory makes for native banner ads: a native ad's data under its own placement type.
public final class NativeBannerRenderer extends NativeAdData {
    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE_BANNER;
    }
}
