/*
 * A plain pair of ints; the constructor takes height first, then width.
 */
package com.jalveren.ads.redexgen.core;

public final class AdSizeDimensions {
    public final int height;
    public final int width;

    public AdSizeDimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
