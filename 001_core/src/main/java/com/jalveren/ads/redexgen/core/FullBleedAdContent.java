package com.jalveren.ads.redexgen.core;

// Content that fills the whole screen, under the toolbar, on the full-bleed background.
public final class FullBleedAdContent extends AdContent {
    public FullBleedAdContent(ContentBuilder builder) {
        super(builder);
    }

    @Override
    public final boolean isFullscreen() {
        return true;
    }
}
