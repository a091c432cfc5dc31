/*
 * Sits between an interstitial controller and the app. Each callback first updates the internal
 * listener's status where the event changes it, then forwards the same call to the app listener
 * found in the controller's config. On load the status becomes READY, on display SHOWING, and on
 * dismissal or error CREATED again. Clicks, impressions and activity destruction change no status.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.Ad;
import com.jalveren.ads.AdError;
import com.jalveren.ads.InterstitialAdExtendedListener;

// The listener of an interstitial controller: it tells the owner of the controller the ad's status and
// hands each event on to the app's listener of the ad's config.
public final class InterstitialAdListenerAdapter implements InterstitialAdExtendedListener {
    public final String uniqueId;
    public final AdInternalListener internalListener;
    public final InterstitialAdController controller;

    public InterstitialAdListenerAdapter(String uniqueId, AdInternalListener internalListener, InterstitialAdController controller) {
        this.uniqueId = uniqueId;
        this.internalListener = internalListener;
        this.controller = controller;
    }

    /**
     * Read afresh on each event from the controller's config. Null means the app gave no listener,
     * and the event then only affects status.
     */
    private InterstitialAdExtendedListener appListener() {
        return InterstitialAdController.getAdConfig(this.controller).listener;
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        // A failed load leaves the status at CREATED, the same value that dismissal sets.
        this.internalListener.onStatusChanged(AdStatus.CREATED);
        if (appListener() != null) {
            appListener().onError(ad, error);
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.internalListener.onStatusChanged(AdStatus.READY);
        if (appListener() != null) {
            appListener().onAdLoaded(ad);
        }
    }

    /**
     * Clicks only forward to the app; the status stays as it was.
     */
    @Override
    public final void onAdClicked(Ad ad) {
        if (appListener() != null) {
            appListener().onAdClicked(ad);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        if (appListener() != null) {
            appListener().onLoggingImpression(ad);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // The status is updated before the app's callback runs, so it is already SHOWING when
        // onInterstitialDisplayed reaches the app.
        this.internalListener.onStatusChanged(AdStatus.SHOWING);
        if (appListener() != null) {
            appListener().onInterstitialDisplayed(ad);
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Dismissal resets the status to CREATED before the app is told.
        this.internalListener.onStatusChanged(AdStatus.CREATED);
        if (appListener() != null) {
            appListener().onInterstitialDismissed(ad);
        }
    }

    @Override
    public final void onInterstitialActivityDestroyed() {
        if (appListener() != null) {
            appListener().onInterstitialActivityDestroyed();
        }
    }
}
