/*
 * Drives one interstitial ad through load, show and teardown, keeping at most one
 * InterstitialAdEngine at a time in the interstitialAd field. loadAd records the start time and
 * refuses to go on while a shown ad is still on screen, unless the context allows it. Otherwise it
 * detaches and releases any previous engine, builds a request and starts a fresh engine with an
 * InterstitialLoadListener. The static accessors and setters expose the engine, config, listener,
 * start time and the two flags to other classes in the package, such as the listeners handed to
 * the engine. showAd succeeds only while adReady is true, and it clears that flag.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import com.jalveren.ads.AdError;
import com.jalveren.ads.CacheFlag;
import com.jalveren.ads.InterstitialAdExtendedListener;
import com.jalveren.ads.internal.protocol.AdErrorType;
import com.jalveren.ads.internal.protocol.AdPlacementType;

import java.util.Arrays;
import java.util.EnumSet;

public final class InterstitialAdController implements FullScreenAdController {
  /**
   * Byte table read by decodeString; the static initializer calls initStrings before setting TAG,
   * so the table exists before any method can decode from it.
   */
  public static byte[] encodedStrings;
  public static final String TAG;

  static {
    initStrings();
    TAG = InterstitialAdController.class.getSimpleName();
  }

  public final InterstitialAdExtendedListener adListener;
  public final InterstitialAdConfig adConfig;
  public final AdContext context;
  /**
   * Wall-clock milliseconds of the last loadAd call; stays -1 until the first load, and the error
   * paths pass it to Clock.elapsedSince for the logged latency.
   */
  public long loadStartTime = -1;
  /**
   * Cleared at the start of every load and after a successful show; in this class it becomes true
   * only through setAdReadyStatic.
   */
  public boolean adReady;
  /**
   * Set by showAd and cleared by destroyAd or setShownStatic; while true, loadAd is rejected
   * unless AdConfigChecks.canLoadWhileShowing permits it.
   */
  public boolean isShown;

  @Nullable
  public InterstitialAdEngine interstitialAd;

  public InterstitialAdController(
      InterstitialAdConfig adConfig,
      AdInternalListener adInternalListener,
      String uniqueId) {
    this.adConfig = adConfig;
    this.context = adConfig.getContext();
    // The adapter is built with this controller and the caller's internal listener; every onError
    // call in this class goes through it.
    this.adListener = new InterstitialAdListenerAdapter(
        uniqueId,
        adInternalListener,
        this);
  }

  public static long getLoadStartTime(InterstitialAdController controller) {
    return controller.loadStartTime;
  }

  public static InterstitialAdExtendedListener getAdListener(InterstitialAdController controller) {
    return controller.adListener;
  }

  public static InterstitialAdEngine getInterstitialAd(InterstitialAdController controller) {
    return controller.interstitialAd;
  }

  public static InterstitialAdEngine setInterstitialAd(
      InterstitialAdController controller,
      InterstitialAdEngine interstitialAd) {
    controller.interstitialAd = interstitialAd;
    return interstitialAd;
  }

  public static InterstitialAdConfig getAdConfig(InterstitialAdController controller) {
    return controller.adConfig;
  }

  public static boolean setAdReadyStatic(InterstitialAdController controller, boolean adReady) {
    controller.adReady = adReady;
    return adReady;
  }

  public static boolean setShownStatic(InterstitialAdController controller, boolean isShown) {
    controller.isShown = isShown;
    return isShown;
  }

  public final long getAdDuration() {
    // -1 means there is no engine, either before any load or after destroyAd.
    return this.interstitialAd != null ? this.interstitialAd.getAdDuration() : -1;
  }

  public final void destroyAd() {
    if (this.interstitialAd != null) {
      // The listener is swapped first so any callbacks the engine fires during destroy(true) go to
      // InterstitialDestroyListener instead of the load listener.
      this.interstitialAd.setListener(
          new InterstitialDestroyListener(
              this));
      this.interstitialAd.destroy(true);
      this.interstitialAd = null;
      this.adReady = false;
      this.isShown = false;
    }
  }

  public final void loadAd(
      @Nullable final EnumSet<CacheFlag> cacheFlags,
      @Nullable final String bidPayLoad) {
    // The timestamp is taken first so even the rejected-while-showing path below logs an elapsed
    // time from this call.
    this.loadStartTime = System.currentTimeMillis();

    // An engine without adReady, such as one still loading or one already shown (showAd clears
    // adReady), only causes a warning; loading continues and replaces it.
    if (!this.adReady && this.interstitialAd != null) {
      Log.w(TAG, decodeString(3, 78, 108));
    }

    this.adReady = false;
    // The rejection comes before the old engine is released, so the ad on screen keeps its engine
    // and listener.
    if (this.isShown
        && !AdConfigChecks.canLoadWhileShowing(context)) {
      context.getErrorReporter().logReport(decodeString(0, 3, 2), ErrorCodes.LOAD_WHILE_SHOWING, new AdException(
          decodeString(81, 52, 23)));
      final AdErrorType adErrorType = AdErrorType.LOAD_CALLED_WHILE_SHOWING_AD;
      this.context.getEventLogger().logAdLoadError(
          Clock.elapsedSince(loadStartTime),
          adErrorType.getErrorCode(),
          adErrorType.getDefaultErrorMessage(), true);
      adListener.onError(adConfig.getAd(), new AdError(adErrorType.getErrorCode(), adErrorType.getDefaultErrorMessage()));
      return;
    }

    // The old engine is released rather than destroyed, and its listener is replaced first so its
    // callbacks reach InterstitialReplaceListener and not the new load.
    if (this.interstitialAd != null) {
      this.interstitialAd.setListener(
          new InterstitialReplaceListener(
              this));
      this.interstitialAd.release();
      this.interstitialAd = null;
    }

    // Asks for the interstitial placement type and size for the configured placement id, with the
    // caller's cache flags.
    final AdRequestConfig adRequestConfig = new AdRequestConfig(
        this.adConfig.getPlacementId(),
        AdPlacement.DEFAULT,
        AdPlacementType.INTERSTITIAL,
        AdViewSize.INTERSTITIAL,
        1,
        cacheFlags);
    adRequestConfig.setAdUnitId(this.adConfig.getAdUnitId());
    adRequestConfig.setAdTag(this.adConfig.getAdTag());
    adRequestConfig.setRewardData(this.adConfig.getRewardData());

    this.interstitialAd = new InterstitialAdEngine(
        this.context,
        adRequestConfig);

    // The listener is attached before loadAd so every result of this load reaches
    // InterstitialLoadListener.
    this.interstitialAd.setListener(
        new InterstitialLoadListener(
          this));
    this.interstitialAd.loadAd(bidPayLoad);
  }

  // True when there is no ad engine or the current one reports itself invalidated.
  public final boolean hasValidAd() {
    return this.interstitialAd == null || this.interstitialAd.isAdInvalidated();
  }

  public final boolean isAdReady() {
    return this.adReady;
  }

  public final boolean showAd() {
    // Readiness is checked before the engine, so a show before any load goes to the event logger
    // and listener but files no error report.
    if (!this.adReady) {
      AdError error = AdError.SHOW_CALLED_BEFORE_LOAD_ERROR;
      this.context.getEventLogger().logAdLoadError(Clock.elapsedSince(this.loadStartTime), error.getErrorCode(), error.getErrorMessage(), true);
      this.adListener.onError(this.adConfig.getAd(), error);
      return false;
    }

    // Covers adReady being true with no engine; unlike the check above, it also files an error
    // report with the controller-null code.
    if (this.interstitialAd == null) {
      AdError error = AdError.SHOW_CALLED_BEFORE_LOAD_ERROR;
      context.getErrorReporter().logReport(decodeString(0, 3, 2), ErrorCodes.INTERSTITIAL_CONTROLLER_NULL,
          new AdException(AdErrorType.INTERSTITIAL_CONTROLLER_IS_NULL.getDefaultErrorMessage()));
      this.context.getEventLogger().logAdLoadError(Clock.elapsedSince(this.loadStartTime), error.getErrorCode(), error.getErrorMessage(), true);
      this.adListener.onError(this.adConfig.getAd(), error);
      return false;
    }

    // From here isShown blocks further loads in loadAd, and adReady is cleared so a second showAd
    // fails until adReady is set again.
    this.interstitialAd.show();
    this.isShown = true;
    this.adReady = false;

    return true;
  }

  // Decodes a string stored in the encoded byte table.
  public static String decodeString(int offset, int length, int key) {
    // Copies length bytes from offset; if offset + length passes the table's end, copyOfRange pads
    // with zeros, and a negative offset or one past the end throws.
    byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
    for (int i = 0; i < bytes.length; i++) {
      // Each byte is XORed with the key and a fixed constant, and the result becomes a String in
      // the platform default charset.
      bytes[i] = (byte) (bytes[i] ^ key ^ 0x29);
    }
    return new String(bytes);
  }

  public static void initStrings() {
    // The fixed size covers every range read in this class; the largest ends at 81 + 52 = 133.
    encodedStrings = new byte[133];
  }
}
