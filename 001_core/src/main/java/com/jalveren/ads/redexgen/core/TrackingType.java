package com.jalveren.ads.redexgen.core;

// The kinds of an ad's tracking URLs.
public enum TrackingType {
    IMPRESSION,
    CLICK
}
