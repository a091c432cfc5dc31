package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.RewardData;

// A rewarded video controller's load of one ad: an AdLoader for its request config, whose rendered ad
// (a RewardedRenderer) it shows with its show settings.
public final class RewardedVideoAdEngine {
    public final AdLoader loader;
    public final RewardedVideoShowConfigImpl showSettings = new RewardedVideoShowConfigImpl();
    @Nullable
    public String adPayload;

    public RewardedVideoAdEngine(AdContext context, AdRequestConfig config) {
        this.loader = new AdLoader(context, config);
    }

    public final void setListener(InstreamVideoListenerBase listener) {
        this.loader.setListener(listener);
    }

    public final void loadAd(@Nullable String bidPayload, @Nullable AdExperienceType experienceType) {
        this.adPayload = bidPayload;
        try {
            this.loader.loadAd(new BidPayload(this.loader.controller, bidPayload, this.loader.config.adId, this.loader.config.placement), experienceType);
        } catch (BidException e) {
            this.loader.eventHandler.notifyError(new InternalAdError(e.adErrorType, e.getMessage()));
        }
    }

    @Nullable
    public final String getAdPayload() {
        return this.adPayload;
    }

    @Nullable
    public final RewardedRenderer getAd() {
        return this.loader.current instanceof RewardedRenderer ? (RewardedRenderer) this.loader.current : null;
    }

    public final long getAdDuration() {
        return getAd() != null ? getAd().getDuration() : -1;
    }

    public final void setRewardData(RewardData rewardData) {
        if (getAd() != null) {
            getAd().setRewardData(rewardData);
        }
    }

    // An ad is invalidated when its slot's time to live has passed.
    public final boolean isAdInvalidated() {
        return this.loader.slot == null || this.loader.slot.isExpired();
    }

    public final void show() {
        if (getAd() != null) {
            getAd().show(this.showSettings.getAppOrientation());
        }
    }

    // Drops the shown ad; a destroying release also stops the loader's pending render.
    public final void destroy(boolean destroy) {
        this.loader.handleAd(this.loader.current);
        this.loader.current = null;
        if (destroy) {
            this.loader.handler.removeCallbacksAndMessages(null);
        }
    }
}
