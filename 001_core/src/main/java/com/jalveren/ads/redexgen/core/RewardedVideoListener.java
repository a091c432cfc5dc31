/*
 * Forwards a rewarded-video engine's callbacks to the controller's app-facing listener, reaching
 * controller state only through its static accessors. Most callbacks pass straight through.
 * notifySelected records the payload, gives stored reward data to the renderer, saves the
 * renderer's ad data and marks the controller ready before reporting onAdLoaded. notifyError
 * destroys the engine before logging and reporting the failure.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;
import com.jalveren.ads.internal.protocol.AdErrorType;

public final class RewardedVideoListener extends InstreamVideoListenerBase {

  public final RewardedVideoAdController controller;
  @Override
  public final void notifyRewardedVideoCompleted() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoCompleted();
  }

  @Override
  public final void notifyRewardServerFailed() {
    S2SRewardedVideoAdExtendedListener adListener = RewardedVideoAdController.getAdListener((this.controller));
    adListener.onRewardServerFailed();
  }

  @Override
  public final void notifyRewardServerSuccess() {
    S2SRewardedVideoAdExtendedListener adListener = RewardedVideoAdController.getAdListener((this.controller));
    adListener.onRewardServerSuccess();
  }

  @Override
  public final void notifyRewardedVideoActivityDestroyed() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoActivityDestroyed();
  }

  @Override
  public final void notifyRewardedVideoClosed() {
    RewardedVideoAdController.getAdListener(controller).onRewardedVideoClosed();
  }

  @Override
  public final void notifyClicked() {
    RewardedVideoAdController.getAdListener(controller).onAdClicked(RewardedVideoAdController.getAdConfig(this.controller).getAd());
  }

  @Override
  public final void notifyImpression(AdEvent ad) {
    RewardedVideoAdController.getAdListener(controller).onLoggingImpression(RewardedVideoAdController.getAdConfig(this.controller).getAd());
  }

  @Override
  public final void notifySelected(AdEvent event) {
    // The payload is read from the engine the controller still holds, so rewardedVideoAd must be
    // non-null when selection arrives.
    RewardedVideoAdController.setAdPayload(controller, RewardedVideoAdController.getRewardedVideoAd(controller).getAdPayload());
    // Any AdEvent that is not a RewardedRenderer throws ClassCastException here.
    RewardedRenderer renderer = (RewardedRenderer) event;
    if (RewardedVideoAdController.getAdConfig(controller).rewardData != null) {
      renderer.setRewardData(RewardedVideoAdController.getAdConfig(controller).rewardData);
    }

    RewardedVideoAdController.getAdConfig(controller).adData = renderer.getAdData();
    // Ready is set before onAdLoaded so an app calling showAd inside that callback finds the ad
    // ready.
    RewardedVideoAdController.setAdReadyStatic(controller, true);

    RewardedVideoAdController.getAdListener(controller).onAdLoaded(RewardedVideoAdController.getAdConfig(controller).getAd());
  }

  @Override
  public final void notifyError(InternalAdError error) {
    // Destroying first clears the controller's engine, so hasValidAd returns true afterwards.
    RewardedVideoAdController.releaseAdStatic(this.controller, true);
    final AdErrorType adErrorType = error.getErrorType();
    // Latency is measured from the controller's loadStartTime, set at the start of loadAd.
    RewardedVideoAdController.getAdConfig(controller).context.getEventLogger().logAdLoadError(
        Clock.elapsedSince(RewardedVideoAdController.getLoadStartTime(controller)),
        adErrorType.getErrorCode(),
        error.getMessage(), true);
    RewardedVideoAdController.getAdListener(controller).onError(
        RewardedVideoAdController.getAdConfig(controller).getAd(),
        InternalAdError.toAdError(error));
  }

  public RewardedVideoListener(RewardedVideoAdController controller) {
    this.controller = controller;
  }
}
