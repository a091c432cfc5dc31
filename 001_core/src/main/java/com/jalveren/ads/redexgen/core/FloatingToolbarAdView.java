package com.jalveren.ads.redexgen.core;

// A full-screen ad view whose toolbar always floats over its content.
public abstract class FloatingToolbarAdView extends AdViewBase {
    public FloatingToolbarAdView(AdContext context, EventLogger adEventManager, LayoutCallbacks layoutCallbacks, FullscreenAdData adData) {
        super(context, adEventManager, layoutCallbacks, adData);
    }
}
