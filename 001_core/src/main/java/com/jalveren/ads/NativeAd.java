/*
 * A native ad whose requests go out as NATIVE placements. It is built either from a placement id,
 * which makes a new internal ad, or around an existing NativeAdImpl.
 */
package com.jalveren.ads;

import android.content.Context;

import com.jalveren.ads.internal.protocol.AdPlacementType;
import com.jalveren.ads.redexgen.core.NativeAdImpl;

// A native ad with its media (image and video).
public final class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * The context is not used here; only the given impl is passed to the base class.
     */
    public NativeAd(Context context, NativeAdImpl nativeAdApi) {
        super(nativeAdApi);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE;
    }
}
