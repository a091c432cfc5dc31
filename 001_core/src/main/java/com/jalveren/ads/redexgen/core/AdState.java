package com.jalveren.ads.redexgen.core;

// The status of an ad controller's ad.
public interface AdState {
    AdStatus getState();

    void setState(AdStatus status);

    boolean isShowing();

    boolean isDestroyed();
}
