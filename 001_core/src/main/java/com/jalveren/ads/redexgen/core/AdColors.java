package com.jalveren.ads.redexgen.core;

// The colors of a full-screen ad: its background, and the one behind full-bleed content.
public final class AdColors {
    public final int backgroundColor;
    public final int fullBleedBackgroundColor;

    public AdColors(int backgroundColor, int fullBleedBackgroundColor) {
        this.backgroundColor = backgroundColor;
        this.fullBleedBackgroundColor = fullBleedBackgroundColor;
    }

    public final int getBackgroundColor(boolean fullBleed) {
        return fullBleed ? this.fullBleedBackgroundColor : this.backgroundColor;
    }
}
