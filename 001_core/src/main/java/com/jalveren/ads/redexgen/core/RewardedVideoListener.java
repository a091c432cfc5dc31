package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;
import com.jalveren.ads.internal.protocol.AdErrorType;

public final class RewardedVideoListener extends InstreamVideoListenerBase {

  public final RewardedVideoAdController controller;
  @Override
  public final void onRewardedVideoCompleted2() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoCompleted();
  }

  @Override
  public final void onRewardServerFailed2() {
    S2SRewardedVideoAdExtendedListener adListener = RewardedVideoAdController.getAdListener((this.controller));
    adListener.onRewardServerFailed();
  }

  @Override
  public final void onRewardServerSuccess2() {
    S2SRewardedVideoAdExtendedListener adListener = RewardedVideoAdController.getAdListener((this.controller));
    adListener.onRewardServerSuccess();
  }

  @Override
  public final void onRewardedVideoActivityDestroyed2() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoActivityDestroyed();
  }

  @Override
  public final void onRewardedVideoClosed2() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoClosed();
  }

  @Override
  public final void onAdClicked2() {
    RewardedVideoAdController.getAdListener(controller).onAdClicked(RewardedVideoAdController.getAdConfig(this.controller).getAd());
  }

  @Override
  public final void onLoggingImpression2() {
    RewardedVideoAdController.getAdListener(controller).onLoggingImpression(RewardedVideoAdController.getAdConfig(this.controller).getAd());
  }

  @Override
  public final void onAdLoaded2(AdEvent event) {
    RewardedVideoAdController.setAdPayload(controller, RewardedVideoAdController.getRewardedVideoAd(controller).getAdPayload());
    RewardedVideoAdEvent rewardedVideoEvent = (RewardedVideoAdEvent) event;
    if (RewardedVideoAdController.getAdConfig(controller).rewardData != null) {
      rewardedVideoEvent.setRewardData(RewardedVideoAdController.getAdConfig(controller).rewardData);
    }

    RewardedVideoAdController.getAdConfig(controller).adData = rewardedVideoEvent.getAdData();
    RewardedVideoAdController.setAdReadyStatic(controller, true);

    RewardedVideoAdController.getAdListener(controller).onAdLoaded(RewardedVideoAdController.getAdConfig(controller).getAd());
  }

  @Override
  public final void onAdError(AdError2 adError2) {
    RewardedVideoAdController.releaseAdStatic(this.controller, true);
    final AdErrorType adErrorType = adError2.getErrorType();
    RewardedVideoAdController.getAdConfig(controller).context.getAdEventLogger().logAdError(
        Clock.elapsedSince(RewardedVideoAdController.getLoadStartTime(controller)),
        adErrorType.getErrorCode(),
        adError2.getMessage());
    RewardedVideoAdController.getAdListener(controller).onError(
        RewardedVideoAdController.getAdConfig(controller).getAd(),
        AdError2.toAdError(adError2));
  }

  public RewardedVideoListener(RewardedVideoAdController controller) {
    this.controller = controller;
  }
}
