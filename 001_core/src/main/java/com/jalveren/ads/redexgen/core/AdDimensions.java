package com.jalveren.ads.redexgen.core;

// The size that an ad's media asks for.
public interface AdDimensions {
    int getWidth();

    int getHeight();
}
