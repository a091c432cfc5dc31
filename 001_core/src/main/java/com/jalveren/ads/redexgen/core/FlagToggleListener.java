/*
 * Copies each visibility change into the host's media-loaded flag, then asks the host to start.
 */
package com.jalveren.ads.redexgen.core;

public final class FlagToggleListener implements VisibilityListener {
    public final FullscreenAdView host;

    public FlagToggleListener(FullscreenAdView host) {
        this.host = host;
    }

    @Override
    public final void onVisibilityChanged(boolean value) {
        // The flag is updated before ensureStarted runs.
        FullscreenAdView.getMediaLoaded(this.host).set(value);
        FullscreenAdView.ensureStarted(this.host);
    }
}
