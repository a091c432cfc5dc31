/*
 * Holds one rewarded-video ad's configuration and lifecycle state, and delegates loading, showing
 * and status queries to a RewardedVideoAdController session that is created lazily. showAd and
 * showWithConfig create the session on first use. Until a session exists, isReady and isExpired
 * answer from the shared AdState and the config's expiration time. The payload, experience type,
 * force-reload flag and reward data are stored on the shared config, and initSession builds and
 * loads the session from those stored values. release destroys the current session and marks the
 * state RELEASED.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.RewardedVideoAd;

public final class RewardedVideoController extends AdControllerBase {
    public final RewardedVideoAdConfig adConfig;
    @Nullable
    public RewardedVideoAdController session;

    public RewardedVideoController(RewardedVideoAdConfig config) {
        // The AdState is built from the same config before the field is assigned, because super
        // must run first.
        super(config.context, createAdState(config));
        this.adConfig = config;
    }

    public static AdState createAdState(RewardedVideoAdConfig adConfig) {
        return new AdStateImpl(adConfig);
    }

    @Override
    public final void release() {
        // The session reference is kept after destroyAd, so later calls still reach the destroyed
        // session.
        RewardedVideoAdController rewardedVideoAdController = this.session;
        if (rewardedVideoAdController != null) {
            rewardedVideoAdController.destroyAd();
        }
        super.state
                .setState(AdStatus.RELEASED);
    }

    public final void initSession() {
        // Replaces the session field and immediately loads using the payload, experience type and
        // reload flag previously stored on the config.
        this.session
                = new RewardedVideoAdController(
                        this.adConfig
                                , this, this.adConfig.placementId);

        this.session
                .loadAd(this.adConfig.adPayload
                        , this.adConfig.experienceType
                        , this.adConfig.forceReload);
    }

    public final void setRewardData(RewardData rewardData) {
        // The reward data is stored on the config and also forwarded, so a session created later
        // starts from the same config object.
        this.adConfig
                .rewardData = rewardData;
        RewardedVideoAdController rewardedVideoAdController = this.session;
        if (rewardedVideoAdController != null) {
            rewardedVideoAdController
                    .setRewardData(rewardData);
        }
    }

    public final void showAd(RewardedVideoAd ad, @Nullable final String string, @Nullable final AdExperienceType adExperienceType, final boolean forceReload) {
        RewardedVideoController rewardedVideoController = this;
        RewardedVideoAdController rewardedVideoAdController = null;
        // Once the state is destroyed, nothing happens. Otherwise the ad is attached to the
        // config. An existing session reloads with the arguments directly and leaves the config's
        // load fields untouched. Without a session, the arguments are saved to the config and
        // initSession builds and loads one.
        int n = rewardedVideoController.state.isDestroyed() ? 2 : 3;
        while (true) {
            switch (n) {
                case 2: {
                    return;
                }

                case 3: {
                    rewardedVideoController.adConfig.setAd(ad);
                    rewardedVideoAdController = rewardedVideoController.session;
                    n = rewardedVideoAdController != null ? 4 : 5;
                    continue;
                }

                case 4: {
                    rewardedVideoAdController.loadAd(string, adExperienceType, forceReload);
                    return;
                }

                case 5: {
                    rewardedVideoController.adConfig.adPayload = string;
                    rewardedVideoController.adConfig.experienceType = adExperienceType;
                    rewardedVideoController.adConfig.forceReload = forceReload;
                    rewardedVideoController.initSession();
                    return;
                }
            }
        }
    }

    public final boolean isExpired() {
        RewardedVideoController rewardedVideoController = this;
        boolean bl = false;
        // With a session, the answer is whatever hasValidAd returns. Without one, it is true only
        // when expirationTime is positive and has already passed: an expirationTime of 1000 with
        // Clock.now() at 1500 gives true, and an expirationTime of 0 always gives false.
        RewardedVideoAdController rewardedVideoAdController = rewardedVideoController.session;
        int n = rewardedVideoAdController != null ? 2 : 3;
        while (true) {
            switch (n) {
                default: {
                    continue;
                }
                case 2: {
                    return rewardedVideoAdController.hasValidAd();
                }
                case 3: {
                    n = rewardedVideoController.adConfig.expirationTime > 0L ? 4 : 7;
                    continue;
                }
                case 4: {
                    n = Clock.now() > rewardedVideoController.adConfig.expirationTime ? 5 : 7;
                    continue;
                }
                case 5: {
                    bl = true;
                    n = 6;
                    continue;
                }
                case 6: {
                    return bl;
                }
                case 7: {
                    bl = false;
                    n = 6;
                    continue;
                }
            }
        }
    }

    public final boolean isReady() {
        AdControllerBase adControllerBase = this;
        boolean bl = false;
        // With a session, the answer is its isAdReady result; without one, the shared state must
        // be exactly READY.
        RewardedVideoAdController rewardedVideoAdController = this.session;
        int n = rewardedVideoAdController != null ? 2 : 3;
        while (true) {
            switch (n) {
                default: {
                    break;
                }
                case 2: {
                    return rewardedVideoAdController.isAdReady();
                }
                case 3: {
                    n = adControllerBase.state
                            .getState() == AdStatus.READY ? 4 : 6;
                    continue;
                }
                case 4: {
                    bl = true;
                    n = 5;
                    continue;
                }
                case 5: {
                    return bl;
                }
                case 6: {
                    bl = false;
                    n = 5;
                }
            }
        }
    }

    public final boolean showWithConfig(RewardedVideoAd rewardedVideoAd, RewardedVideoAd.RewardedVideoShowAdConfig rewardedVideoShowAdConfig) {
        RewardedVideoController rewardedVideoController = this;
        RewardedVideoAdController rewardedVideoAdController = null;
        // The config must be RewardedVideoShowConfigImpl. Any other implementation throws
        // ClassCastException.
        int appOrientation = ((RewardedVideoShowConfigImpl) rewardedVideoShowAdConfig).getAppOrientation();
        // The cast above runs before this check, so a wrong config type throws even while an ad is
        // showing. While an ad is showing, this returns false without touching the session.
        int n2 = rewardedVideoController.state.isShowing() ? 2 : 3;
        while (true) {
            switch (n2) {
                case 2: {
                    return false;
                }
                case 3: {
                    rewardedVideoController.adConfig.setAd(rewardedVideoAd);
                    rewardedVideoAdController = rewardedVideoController.session;
                    n2 = rewardedVideoAdController != null ? 4 : 5;
                    continue;
                }
                case 4: {
                    return rewardedVideoAdController.showAd(appOrientation);
                }
                // Without a session, one is created and shown, but this call reports false
                // whatever showAd returns. Unlike showAd on this controller, no loadAd is issued
                // first.
                case 5: {
                    RewardedVideoAdConfig adConfig = rewardedVideoController.adConfig;
                    AdControllerBase adControllerBase = rewardedVideoController;
                    String placementId = rewardedVideoController.adConfig.placementId;
                    rewardedVideoController.session
                            = new RewardedVideoAdController(adConfig
                            , adControllerBase
                            , placementId);
                    rewardedVideoController.session
                            .showAd(appOrientation);
                    return false;
                }
            }
        }
    }
}
