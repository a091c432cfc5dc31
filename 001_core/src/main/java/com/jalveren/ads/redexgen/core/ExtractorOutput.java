package com.jalveren.ads.redexgen.core;

/**
 * Receives the tracks an extractor finds and its seek map.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
