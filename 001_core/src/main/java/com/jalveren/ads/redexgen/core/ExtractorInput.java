package com.jalveren.ads.redexgen.core;

import java.io.IOException;

/**
 * The stream an extractor reads.
 */
public interface ExtractorInput {
    /**
     * Skips up to length bytes; returns the count skipped, or -1 at the end of input when
     * allowEndOfInput is set.
     */
    int skip(int length, boolean allowEndOfInput) throws IOException, InterruptedException;
}
