/*
 * A native ad whose requests go out as NATIVE_BANNER placements, built from a placement id.
 */
package com.jalveren.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import com.jalveren.ads.internal.protocol.AdPlacementType;

// A native banner ad: the ad's icon and text, without media.
public final class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.NATIVE_BANNER;
    }

    /**
     * Returns the same text as getAdBodyText; no separate untrimmed value is read.
     */
    @Nullable
    public final String getAdUntrimmedBodyText() {
        return this.nativeAdApi.getAdBodyText();
    }
}
