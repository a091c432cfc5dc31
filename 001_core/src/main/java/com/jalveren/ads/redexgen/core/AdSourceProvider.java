package com.jalveren.ads.redexgen.core;

// Where a loader's ads come from; a loader made with one asks the ad service as any other.
public interface AdSourceProvider {
}
