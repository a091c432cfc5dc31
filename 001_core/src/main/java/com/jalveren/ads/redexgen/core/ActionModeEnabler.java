/*
 * Puts a fullscreen ad host into toolbar action mode: clears any content selection, applies the
 * close-button style, and then raises the close-enabled flag that ActionModeChecker reads.
 */
package com.jalveren.ads.redexgen.core;

public final class ActionModeEnabler extends AdTask {
    public final FullscreenAdView host;

    public ActionModeEnabler(FullscreenAdView host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (FullscreenAdView.getContent(this.host) != null) {
            FullscreenAdView.getContent(this.host).clearSelection();
        }

        ((AdContainer) this.host).toolbar.setToolbarActionMode(FullscreenAdView.readCloseButtonStyle(this.host));
        // The flag is raised last, so back presses only start consulting canDismiss once the
        // toolbar is in action mode.
        FullscreenAdView.getCloseEnabled(this.host).set(true);
    }
}
