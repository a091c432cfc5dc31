package com.jalveren.ads.redexgen.core;

// The listener of a destroyed interstitial load: the app hears no more of it.
public final class InterstitialDestroyListener extends InstreamVideoListenerBase {
    public final InterstitialAdController controller;

    public InterstitialDestroyListener(InterstitialAdController controller) {
        this.controller = controller;
    }
}
