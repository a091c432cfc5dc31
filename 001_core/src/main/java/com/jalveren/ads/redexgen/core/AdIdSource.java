package com.jalveren.ads.redexgen.core;

// Where an AdIdSnapshot's id came from.
public enum AdIdSource {
    NONE,
    STORED,
    LOADER,
    PROVIDER,
    OVERRIDE
}
