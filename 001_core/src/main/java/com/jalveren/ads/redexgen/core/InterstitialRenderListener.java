/*
 * Relays an AdLoader's interstitial renderer callbacks to the loader's eventHandler, one notify
 * call per event. It records the loaded ad on the loader as current, so the later impression can
 * carry it. A failure becomes an ERROR_MESSAGE InternalAdError holding the renderer's message.
 * Reward and expiry events are dropped.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;
import com.jalveren.ads.internal.protocol.AdErrorType;

// The listener of an AdLoader's interstitial renderer: the ad's load and the events of its full-screen
// Activity go on to the loader's listener.
public final class InterstitialRenderListener implements InterstitialAdListener {
    public final AdLoader owner;

    public InterstitialRenderListener(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Stored before notifyLoaded, so the handler and any later impression see this ad.
        this.owner.current = ad;
        this.owner.eventHandler.notifyLoaded();
    }

    @Override
    public final void onAdShown(InterstitialAd ad) {
        this.owner.eventHandler.notifyShown();
    }

    @Override
    public final void onAdFailed(InterstitialAd ad, AdError adError) {
        this.owner.eventHandler.notifyError(new InternalAdError(AdErrorType.ERROR_MESSAGE, adError.getErrorMessage()));
    }

    @Override
    public final void onAdClicked(InterstitialAd ad) {
        this.owner.eventHandler.notifyClicked();
    }

    @Override
    public final void onAdClosed(InterstitialAd ad) {
        this.owner.eventHandler.notifyClosed();
    }

    @Override
    public final void onAdRewarded(InterstitialAd ad, String type, boolean b) {
    }

    @Override
    public final void onInterstitialActivityDestroyed() {
        this.owner.eventHandler.notifyActivityDestroyed();
    }

    @Override
    public final void onAdImpression() {
        // Passes the ad stored by onAdLoaded; before any load this is whatever owner.current held.
        this.owner.eventHandler.notifyImpression(this.owner.current);
    }

    @Override
    public final void onAdExpired() {
    }

    @Override
    public final void onAdPlaybackComplete() {
        this.owner.eventHandler.notifyVideoComplete();
    }
}
