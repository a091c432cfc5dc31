package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.RewardedVideoAd;
import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;

// What a rewarded video ad is loaded and shown with: its placement, the app's listener and reward, and
// what its last load was asked and gave.
public final class RewardedVideoAdConfig {
    public final AdContext context;
    public final String placementId;
    @Nullable
    public final S2SRewardedVideoAdExtendedListener listener;
    @Nullable
    public String adUnitId;
    @Nullable
    public String adTag;
    @Nullable
    public RewardData rewardData;
    @Nullable
    public String adData;
    @Nullable
    public String adPayload;
    @Nullable
    public AdExperienceType experienceType;
    public boolean forceReload;
    public long expirationTime;
    @Nullable
    public RewardedVideoAd ad;

    public RewardedVideoAdConfig(AdContext context, String placementId, @Nullable S2SRewardedVideoAdExtendedListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Nullable
    public final RewardedVideoAd getAd() {
        return this.ad;
    }

    public final void setAd(RewardedVideoAd ad) {
        this.ad = ad;
    }
}
