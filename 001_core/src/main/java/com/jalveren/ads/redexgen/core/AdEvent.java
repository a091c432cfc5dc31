package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// One ad as its renderer holds it (AdRendererFactory makes one for each placement type).
public interface AdEvent {
    AdPlacementType getPlacementType();

    String getAdId();

    void onDestroy();
}
