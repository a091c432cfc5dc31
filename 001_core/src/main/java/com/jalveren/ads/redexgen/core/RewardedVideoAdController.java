/*
 * Drives one rewarded-video ad at a time, holding its RewardedVideoAdEngine in rewardedVideoAd.
 * loadAd records the start time and wraps loadAdInternal in a catch-all that reports any exception
 * to the listener as an internal error. loadAdInternal releases the previous engine, builds a
 * rewarded-video request and starts a new engine with a RewardedVideoListener. That listener uses
 * the static accessors to store the payload, mark the ad ready and forward events, and on error it
 * destroys the engine through releaseAdStatic. showAd clears readiness, and setRewardData reaches
 * the engine only while an ad is ready.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import com.jalveren.ads.AdError;
import com.jalveren.ads.AdExperienceType;
import com.jalveren.ads.RewardData;
import com.jalveren.ads.S2SRewardedVideoAdExtendedListener;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;

public final class RewardedVideoAdController implements FullScreenAdController {
  public static byte[] encodedStrings;
  public static final String TAG;

  static {
    initStrings();
    TAG = RewardedVideoAdController.class.getSimpleName();
  }

  public final S2SRewardedVideoAdExtendedListener adListener;
  public final RewardedVideoAdConfig adConfig;
  public RewardedVideoAdEngine rewardedVideoAd;
  public int attemptCount = 0;
  public boolean adReady = false;
  /**
   * -1 until the first loadAd; error logs here and in RewardedVideoListener measure latency from
   * it.
   */
  public long loadStartTime = -1;

  /**
   * Filled from the engine by RewardedVideoListener.notifySelected.
   */
  @Nullable
  public String adPayload;

  public RewardedVideoAdController(
      RewardedVideoAdConfig adConfig,
      AdInternalListener adInternalListener,
      String uniqueId) {
    this.adConfig = adConfig;
    // Unlike the interstitial adapter, this one also receives the config.
    this.adListener = new RewardedVideoAdListenerAdapter(
        uniqueId,
        adInternalListener,
        this,
        this.adConfig);
  }

  public static long getLoadStartTime(RewardedVideoAdController controller) {
    return controller.loadStartTime;
  }

  public static S2SRewardedVideoAdExtendedListener getAdListener(RewardedVideoAdController controller) {
    return controller.adListener;
  }

  public static RewardedVideoAdEngine getRewardedVideoAd(RewardedVideoAdController controller) {
    return controller.rewardedVideoAd;
  }

  public static RewardedVideoAdConfig getAdConfig(RewardedVideoAdController controller) {
    return controller.adConfig;
  }

  public static String setAdPayload(RewardedVideoAdController controller, String adPayload) {
    controller.adPayload = adPayload;
    return adPayload;
  }

  public static void releaseAdStatic(RewardedVideoAdController controller, boolean destroy) {
    controller.releaseAd(destroy);
  }

  private void loadAdInternal(@Nullable String bidPayLoad, @Nullable final AdExperienceType adExperienceType, boolean isRewarded) {
    // An existing engine without adReady, such as one still loading or one already shown, only
    // causes a warning; it is released on the next line.
    if (!this.adReady && this.rewardedVideoAd != null) {
      Log.w(TAG, decodeString(34, 78, 107));
    }

    // Passes false to destroy, where destroyAd passes true; releaseAd swaps in the close listener
    // first so the old engine's callbacks stay away from the new load.
    this.releaseAd(false);
    this.adReady = false;

    final AdRequestConfig adRequestConfig = new AdRequestConfig(
        this.adConfig.placementId,
        AdPlacement.DEFAULT,
        AdPlacementType.REWARDED_VIDEO,
        AdViewSize.INTERSTITIAL,
        1);
    adRequestConfig.setLoaded(isRewarded);

    adRequestConfig.setAdUnitId(this.adConfig.adUnitId);
    adRequestConfig.setAdTag(this.adConfig.adTag);

    this.rewardedVideoAd = new RewardedVideoAdEngine(
        this.adConfig.context,
        adRequestConfig);

    // The listener is attached before loadAd so load results reach RewardedVideoListener.
    this.rewardedVideoAd.setListener(
        new RewardedVideoListener(
            this));
    this.rewardedVideoAd.loadAd(
        bidPayLoad,
        adExperienceType);
  }

  private void releaseAd(boolean destroy) {
    // Does nothing when there is no engine, so calling destroyAd again after a release does
    // nothing.
    if (rewardedVideoAd != null) {
      this.rewardedVideoAd.setListener(
          new RewardedVideoCloseListener(
              this));
      this.rewardedVideoAd.destroy(destroy);
      this.rewardedVideoAd = null;
    }
  }

  public static boolean setAdReadyStatic(RewardedVideoAdController controller, boolean adReady) {
    controller.adReady = adReady;
    return adReady;
  }

  public final long getAdDuration() {
    return this.rewardedVideoAd != null ? this.rewardedVideoAd.getAdDuration() : -1;
  }

  public final void destroyAd() {
    this.releaseAd(true);
  }

  /**
   * Kept in the config even when not ready so notifySelected can hand it to the renderer on the
   * next load; when an ad is ready it is also pushed to the live engine.
   */
  public final void setRewardData(RewardData rewardData) {
    this.adConfig.rewardData = rewardData;
    if (this.adReady) {
      this.rewardedVideoAd.setRewardData(rewardData);
    }
  }

  public final void loadAd(
      @Nullable final String bidPayLoad,
      @Nullable final AdExperienceType adExperienceType,
      boolean isRewarded) {
    // The timestamp is set before the try so the catch block can log elapsed time from this call.
    this.loadStartTime = System.currentTimeMillis();

    try {
      this.loadAdInternal(bidPayLoad, adExperienceType, isRewarded);
    } catch (Exception e) {
      Log.e(TAG, decodeString(0, 31, 26), e);
      this.adConfig.context.getErrorReporter().logReport(decodeString(31, 3, 78), ErrorCodes.REWARDED_VIDEO_LOAD_FAILED, new AdException(e));
      // Any exception on the load path becomes one internal AdError, which is logged, sent to the
      // error reporter and event logger, and then passed to the listener.
      AdError adError = AdError.internalError(2004);
      this.adConfig.context.getEventLogger().logAdLoadError(
          Clock.elapsedSince(this.loadStartTime),
          adError.getErrorCode(),
          adError.getErrorMessage(), true);
      this.adListener.onError(
          this.adConfig.getAd(),
          adError);
    }
  }

  // True when there is no ad engine or the current one reports itself invalidated.
  public final boolean hasValidAd() {
    return rewardedVideoAd == null || this.rewardedVideoAd.isAdInvalidated();
  }

  public final boolean isAdReady() {
    return adReady;
  }

  public final boolean showAd(int appOrientation) {

    // Unlike the interstitial controller, a show before load is reported only to the listener, not
    // to the event logger.
    if (!adReady) {
      this.adListener.onError(
          this.adConfig.getAd(),
          AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
      return false;
    }

    // adReady with no engine resets readiness and returns false without notifying the listener.
    if (this.rewardedVideoAd == null) {
      this.adReady = false;
      return false;
    }

    // The orientation goes into the engine's show settings before show() so it applies to this
    // showing.
    this.rewardedVideoAd.showSettings.withAppOrientation(appOrientation);

    this.rewardedVideoAd.show();

    // Readiness is cleared; this class has no isShown flag, so a visible ad never blocks loadAd.
    this.adReady = false;

    return true;
  }

  // Decodes a string stored in the encoded byte table.
  public static String decodeString(int offset, int length, int key) {
    // copyOfRange range rules apply: a range past the end is padded with zeros. The key plus 51 is
    // subtracted from each byte, wrapping within the byte range.
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (bytes[i] - key - 51);
    }
    return new String(bytes);
  }

  public static void initStrings() {
    // Sized to cover the largest range read here, 34 + 78 = 112.
    encodedStrings = new byte[112];
  }

}
