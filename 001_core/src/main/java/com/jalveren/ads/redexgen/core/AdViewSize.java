package com.jalveren.ads.redexgen.core;

// The sizes of ad views that a request can ask for, in dp.
public enum AdViewSize {
    BANNER_320_50(320, 50),
    INTERSTITIAL(0, 0);

    public final int width;
    public final int height;

    AdViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
