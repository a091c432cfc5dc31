package com.jalveren.ads.redexgen.core;

// The tracks a player selected, one per renderer.
public final class TrackSelectionArray {
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
