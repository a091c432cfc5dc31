package com.jalveren.ads.redexgen.core;

// Marker type for the tagged LastModifiedComparator constructor.
public final class ConstructorTag {
}
