package com.jalveren.ads.redexgen.core;

/**
 * A namespace for functionality to clamp a particular height/width to
 * the screen's current display dimensions.
 */
public final class DisplayClamp {
    /**
     * @param dims an {@link AdDimensions} instance
     * @return The smaller value of the current display's height or the passed
     * in {@code dims}'s height
     */
    public static int clampHeight(final AdDimensions dims) {
        // Reads the static display metrics held by ViewUtils. For example, a 1920-pixel-tall
        // display and a 2400 height give 1920.
        return Math.min(ViewUtils.displayMetrics.heightPixels, dims.getHeight());
    }

    /**
     * @param dims an {@link AdDimensions} instance
     * @return The smaller value of the current display's width or the passed
     * in {@code dims}'s width
     */
    public static int clampWidth(final AdDimensions dims) {
        return Math.min(ViewUtils.displayMetrics.widthPixels, dims.getWidth());
    }
}
