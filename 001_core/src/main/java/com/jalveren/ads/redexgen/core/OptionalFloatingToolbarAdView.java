package com.jalveren.ads.redexgen.core;

// A full-screen ad view whose toolbar floats over its content when the settings allow it.
public abstract class OptionalFloatingToolbarAdView extends AdViewBase {
    public OptionalFloatingToolbarAdView(AdContext context, EventLogger adEventManager, LayoutCallbacks layoutCallbacks, FullscreenAdData adData) {
        super(context, adEventManager, layoutCallbacks, adData);
    }
}
