/*
 * Decides the result of a back press for a fullscreen ad host, based on the host's close-enabled
 * flag (which ActionModeEnabler sets) and the host's canDismiss check.
 */
package com.jalveren.ads.redexgen.core;

public final class ActionModeChecker implements BackPressListener {
    public final FullscreenAdView host;

    public ActionModeChecker(FullscreenAdView host) {
        this.host = host;
    }

    @Override
    public final boolean handleBackPress() {
        boolean consumed;
        boolean closeEnabled = FullscreenAdView.getCloseEnabled(this.host).get();

        // Returns false only when the close flag is set and canDismiss returns false. While the
        // flag is unset, canDismiss is never called and the result is true.
        if ((!closeEnabled) || (this.host.canDismiss())) {
            consumed = true;
        } else {
            consumed = false;
        }

        return consumed;
    }
}
