package com.jalveren.ads.redexgen.core;

// The listener of an interstitial load that a new load replaces: the app hears no more of it.
public final class InterstitialReplaceListener extends InstreamVideoListenerBase {
    public final InterstitialAdController controller;

    public InterstitialReplaceListener(InterstitialAdController controller) {
        this.controller = controller;
    }
}
