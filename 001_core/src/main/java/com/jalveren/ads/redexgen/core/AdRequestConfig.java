package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.AdSettings;
import com.jalveren.ads.CacheFlag;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.EnumSet;

/**
 * Configuration from which an {@link AdRequest} is built.
 */
public final class AdRequestConfig {
    @Nullable
    public NativeExtras nativeExtras;
    @Nullable
    public String adTag;
    @Nullable
    public RewardData rewardData;
    public final String adId;
    public final AdPlacement placement;
    public int priority;
    @Nullable
    public final EnumSet<CacheFlag> cacheFlags;
    public boolean loaded;
    public final int cacheCount;
    @Nullable
    public String adUnitId;
    public final AdViewSize adSize;
    public final AdPlacementType placementType;

    /**
     * Basic constructor for an ad request configuration.
     * @param adUnitId                          The ID for this ad request
     * @param adPlacement                       The placement data for this ad request
     * @param placementType                     The {@link AdPlacementType} for this ad request
     * @param adSize                            The {@link AdViewSize} for this ad request
     * @param cacheCount                        The cache count for the ad request
     */
    public AdRequestConfig(final String adUnitId, final AdPlacement adPlacement, final AdPlacementType placementType, final AdViewSize adSize, final int cacheCount) {
        // The adUnitId argument fills adId, not the adUnitId field, which only setAdUnitId sets.
        // cacheFlags defaults to a set holding only CacheFlag.NONE.
        this(adUnitId, adPlacement, placementType, adSize, cacheCount, EnumSet.of(CacheFlag.NONE));
    }

    /**
     * Basic constructor for an ad request configuration.
     * @param adId                              The ID for this ad request
     * @param placement                         The placement data for this ad request
     * @param placementType                     The {@link AdPlacementType} for this ad request
     * @param adSize                            The {@link AdViewSize} for this ad request
     * @param cacheCount                        The cache count for the ad request
     * @param cacheFlags                        The caching behavior for the ad request
     */
    public AdRequestConfig(final String adId, final AdPlacement placement, final AdPlacementType placementType, final AdViewSize adSize, final int cacheCount, @Nullable final EnumSet<CacheFlag> cacheFlags) {
        this.adId = adId;
        this.placementType = placementType;
        this.adSize = adSize;
        this.cacheCount = cacheCount;
        this.cacheFlags = cacheFlags;
        this.placement = placement;
        // priority stays -1 until setPriority is called. cacheFlags may be null through this
        // constructor.
        this.priority = -1;
    }

    /**
     * @return The {@link AdPlacementType} set on this config, or else one
     * derived from its ad size.
     */
    public final AdPlacementType getPlacementType() {
        if (this.placementType != null) {
            return this.placementType;
        }
        final AdViewSize adSize = this.adSize;
        // A null size means native. Only INTERSTITIAL maps to interstitial, and every other size
        // maps to banner.
        if (adSize == null) {
            return AdPlacementType.NATIVE;
        }
        if (adSize == AdViewSize.INTERSTITIAL) {
            return AdPlacementType.INTERSTITIAL;
        }
        return AdPlacementType.BANNER;
    }

    /**
     * Builds an {@link AdRequest} from this configuration.
     */
    public final AdRequest toAdRequest(final AdContext context, final BidPayload bidPayload, @Nullable final AdExperienceType experienceType) {
        final String adId = this.adId;
        AdSizeDimensions adSizeDimensions = null;
        final AdViewSize adSize = this.adSize;
        if (adSize != null) {
            // AdSizeDimensions takes height before width. With no size, null is passed on.
            adSizeDimensions = new AdSizeDimensions(adSize.getHeight(), this.adSize.getWidth());
        }
        String testAdType = null;
        // The test ad type string is passed only when it is not DEFAULT; otherwise it is null.
        if (AdSettings.getTestAdType() != AdSettings.TestAdType.DEFAULT) {
            testAdType = AdSettings.getTestAdType().getAdTypeString();
        }
        // Child-directed is true if either the child-directed or the mixed-audience setting is on.
        // priority, cacheFlags, rewardData, nativeExtras, adTag, loaded and placementType are not
        // passed to the request.
        return new AdRequest(context, adId, adSizeDimensions, this.placement, testAdType, this.cacheCount, AdSettings.isTestMode(context), AdSettings.isChildDirected() || AdSettings.isMixedAudience(), bidPayload, DeviceInfo.getUserAgent(AdFeatureConfig.getContext(context)), this.adUnitId, experienceType);
    }

    /**
     * Sets the priority of this request.
     */
    public final void setPriority(final int priority) {
        this.priority = priority;
    }

    /**
     * Sets the reward data.
     */
    public final void setRewardData(@Nullable final RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public final void setNativeExtras(@Nullable final NativeExtras nativeExtras) {
        this.nativeExtras = nativeExtras;
    }

    public final void setAdUnitId(@Nullable final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdTag(@Nullable final String adTag) {
        this.adTag = adTag;
    }

    public final void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }
}
