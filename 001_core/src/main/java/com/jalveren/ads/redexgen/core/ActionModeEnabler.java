package com.jalveren.ads.redexgen.core;

public final class ActionModeEnabler extends AdTask {
    public final FullscreenAdView host;

    public ActionModeEnabler(FullscreenAdView host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (FullscreenAdView.getContent((FullscreenAdView) this.host) != null) {
            FullscreenAdView.getContent((FullscreenAdView) this.host).clearSelection();
        }

        ((AdContainer) this.host).toolbar.setToolbarActionMode(FullscreenAdView.readCloseButtonStyle((FullscreenAdView) this.host));
        FullscreenAdView.isDismissed((FullscreenAdView) this.host).set(true);
    }
}
