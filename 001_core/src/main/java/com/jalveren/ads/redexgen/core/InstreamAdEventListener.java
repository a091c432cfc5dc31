/*
 * Forwards the instream renderer's lifecycle callbacks to the owning AdLoader's event handler,
 * turning each into the matching notify call. Loading also records the renderer and its VideoView
 * on the loader. Later lookups such as the holder's getAd and destroy read that stored state.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;
import com.jalveren.ads.internal.protocol.AdErrorType;

// The AdLoader's side of an instream ad: what its renderer reports goes to the loader's listener.
public final class InstreamAdEventListener {
    public final AdLoader loader;

    public InstreamAdEventListener(AdLoader loader) {
        this.loader = loader;
    }

    // The ad's video is ready: its view is the loader's rendered view.
    public final void onLoaded(InstreamRenderer player) {
        // The renderer and view are stored before notifying, so code that queries the loader
        // during notifyRendered or notifyLoaded sees this ad.
        this.loader.current = player;
        this.loader.view = InstreamRenderer.getVideoView(player);
        this.loader.eventHandler.notifyRendered(this.loader.view);
        this.loader.eventHandler.notifyLoaded();
    }

    public final void onPlay(InstreamRenderer player) {
        this.loader.eventHandler.notifyVideoPlay();
    }

    public final void onPause(InstreamRenderer player) {
        this.loader.eventHandler.notifyVideoPause();
    }

    public final void onComplete(InstreamRenderer player) {
        this.loader.eventHandler.notifyVideoComplete();
    }

    public final void onShown(InstreamRenderer player) {
        this.loader.eventHandler.notifyImpression(player);
    }

    public final void onClicked(InstreamRenderer player) {
        this.loader.eventHandler.notifyClicked();
        // The event handler hears of the click before the loader's own click handling runs.
        this.loader.handleClick();
    }

    public final void onClosed(InstreamRenderer player) {
        this.loader.eventHandler.notifyClosed();
    }

    public final void onError(InstreamRenderer player, AdError error) {
        // The host-facing error is turned back into an internal one. Its AdErrorType is looked up
        // from its code, with ERROR_MESSAGE passed alongside, and its message is kept.
        this.loader.eventHandler.notifyError(new InternalAdError(
                AdErrorType.adErrorTypeFromCode(error.getErrorCode(), AdErrorType.ERROR_MESSAGE), error.getErrorMessage()));
    }
}
