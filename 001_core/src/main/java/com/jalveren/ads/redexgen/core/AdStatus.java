package com.jalveren.ads.redexgen.core;

// Where an ad controller's ad stands.
public enum AdStatus {
    CREATED,
    READY,
    SHOWING,
    RELEASED
}
