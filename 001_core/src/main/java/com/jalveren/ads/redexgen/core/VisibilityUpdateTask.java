/*
 * Callback given to AdViewabilityTracker by BannerAdController; each trigger sets autoplay on the
 * player controls to whether the controller has a listener, then reports a click to that listener
 * if one is set.
 */
package com.jalveren.ads.redexgen.core;

public final class VisibilityUpdateTask extends TrackerCallback {
    public final BannerAdController host;

    public VisibilityUpdateTask(BannerAdController host) {
        this.host = host;
    }

    @Override
    public final void onTrigger() {
        boolean autoPlay;
        SessionPlayerControls fullScreenPlayerControls = BannerAdController.getAdContext(this.host).getPlayerControls();
        if (BannerAdController.getListener(this.host) != null) {
            autoPlay = true;
        } else {
            autoPlay = false;
        }

        fullScreenPlayerControls.setAutoPlay(autoPlay);
        if (BannerAdController.getListener(this.host) != null) {
            BannerAdController.getListener(this.host).onAdClicked(this.host);
        }
    }
}
