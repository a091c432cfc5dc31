package com.jalveren.ads.redexgen.core;

// The look of a full-screen ad: its default colors, and the alternate ones (video, end card).
public final class AdModel {
    public final AdColors defaultColors;
    public final AdColors alternateColors;

    public AdModel(AdColors defaultColors, AdColors alternateColors) {
        this.defaultColors = defaultColors;
        this.alternateColors = alternateColors;
    }

    public final AdColors getDefaultColors() {
        return this.defaultColors;
    }

    public final AdColors getAlternateColors() {
        return this.alternateColors;
    }

    // The ad whose texts (title, body) a native layout shows.
    public FullscreenAdData content;

    public final FullscreenAdData getContent() {
        return this.content;
    }
}
