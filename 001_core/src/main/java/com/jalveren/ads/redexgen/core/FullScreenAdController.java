package com.jalveren.ads.redexgen.core;

// A full-screen format's ad controller (interstitial, rewarded video): it loads, shows and destroys one ad.
public interface FullScreenAdController {
}
