package com.jalveren.ads.redexgen.core;

// The default size, in pixels, of an ad's images that have none of their own (its icon).
public final class ImageDefaults {
    public static final int SIZE = -1;
}
