/*
 * Maps an ad placement type to a new renderer or controller, returned as AdEvent.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdPlacementType;

public final class AdRendererFactory {
    /**
     * When set, this one instance is returned for every type and the switch is skipped.
     */
    public static AdEvent cachedRenderer = null;

    public final AdEvent getRenderer(AdPlacementType type) {
        if (cachedRenderer != null) {
            return cachedRenderer;
        }
        switch (type) {
            case BANNER:
                return new BannerAdController();
            case NATIVE_BANNER:
                return new NativeBannerRenderer();
            case NATIVE:
                return new NativeAdData();
            case INSTREAM:
                return new InstreamRenderer();
            case INTERSTITIAL:
                return new InterstitialAd();
            case REWARDED_VIDEO:
                return new RewardedRenderer();
            // Any other type yields null, so callers must check the result.
            default:
                return null;
        }
    }
}
