/*
 * Forwards each event of an interstitial controller's current load to the app's ad listener,
 * passing the controller's ad, and reaches the controller's state only through its static
 * accessors. It also keeps the controller's flags in step: ready is set on load and cleared on
 * error, and shown is cleared on close. A load error is logged with the time since the load began
 * before the app hears of it.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.protocol.AdErrorType;

// The listener of an interstitial controller's current load: what becomes of it goes to the app.
public final class InterstitialLoadListener extends InstreamVideoListenerBase {
    public final InterstitialAdController controller;

    public InterstitialLoadListener(InterstitialAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void notifyLoaded() {
        // Ready is set before the app's onAdLoaded runs, so code in that callback already sees the
        // ad as ready.
        InterstitialAdController.setAdReadyStatic(this.controller, true);
        InterstitialAdController.getAdListener(this.controller).onAdLoaded(InterstitialAdController.getAdConfig(this.controller).getAd());
    }

    @Override
    public final void notifyShown() {
        InterstitialAdController.getAdListener(this.controller).onInterstitialDisplayed(InterstitialAdController.getAdConfig(this.controller).getAd());
    }

    @Override
    public final void notifyImpression(AdEvent ad) {
        InterstitialAdController.getAdListener(this.controller).onLoggingImpression(InterstitialAdController.getAdConfig(this.controller).getAd());
    }

    @Override
    public final void notifyClicked() {
        InterstitialAdController.getAdListener(this.controller).onAdClicked(InterstitialAdController.getAdConfig(this.controller).getAd());
    }

    @Override
    public final void notifyClosed() {
        // Shown is cleared before onInterstitialDismissed, so the controller no longer counts as
        // showing while the app's callback runs.
        InterstitialAdController.setShownStatic(this.controller, false);
        InterstitialAdController.getAdListener(this.controller).onInterstitialDismissed(InterstitialAdController.getAdConfig(this.controller).getAd());
    }

    @Override
    public final void notifyActivityDestroyed() {
        InterstitialAdController.getAdListener(this.controller).onInterstitialActivityDestroyed();
    }

    @Override
    public final void notifyError(InternalAdError error) {
        // Ready is cleared first, so a failed load never leaves the controller marked ready.
        InterstitialAdController.setAdReadyStatic(this.controller, false);
        AdErrorType type = error.getErrorType();
        // The log entry takes the milliseconds since the stored load start, the error type's code
        // and the message, and it is written before the app's onError.
        InterstitialAdController.getAdConfig(this.controller).getContext().getEventLogger().logAdLoadError(
                Clock.elapsedSince(InterstitialAdController.getLoadStartTime(this.controller)), type.getErrorCode(), error.getMessage(), true);
        // The internal error is turned into the public AdError that the app's listener takes.
        InterstitialAdController.getAdListener(this.controller).onError(InterstitialAdController.getAdConfig(this.controller).getAd(), InternalAdError.toAdError(error));
    }
}
