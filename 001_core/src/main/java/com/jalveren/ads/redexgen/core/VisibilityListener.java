package com.jalveren.ads.redexgen.core;

// Hears whether something (a view, an image that loads into it) has become visible.
public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
