package com.jalveren.ads.redexgen.core;

// What an AdViewabilityTracker calls when the user clicks its ad.
public abstract class TrackerCallback {
    public abstract void onTrigger();
}
