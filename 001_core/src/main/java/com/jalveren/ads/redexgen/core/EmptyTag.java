package com.jalveren.ads.redexgen.core;

/**
 * Marker type used to tell constructor overloads apart.
 */
public final class EmptyTag {
}
