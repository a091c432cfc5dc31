package com.jalveren.ads.redexgen.core;

/**
 * Gives the output for a track id and track type.
 */
public interface TrackFactory {
    TrackOutput track(int id, int type);
}
