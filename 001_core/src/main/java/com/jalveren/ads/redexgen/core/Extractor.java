package com.jalveren.ads.redexgen.core;

/**
 * Pulls tracks and samples out of a container stream into an ExtractorOutput.
 */
public interface Extractor {
    void init(ExtractorOutput output);

    void seek(long position, long timeUs);
}
