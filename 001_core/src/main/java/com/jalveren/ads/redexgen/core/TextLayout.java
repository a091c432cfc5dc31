package com.jalveren.ads.redexgen.core;

// How many lines a native banner template gives the ad's body.
public enum TextLayout {
    COMPACT,
    EXPANDED
}
