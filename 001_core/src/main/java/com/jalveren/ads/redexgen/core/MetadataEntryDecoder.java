/*
 * Turns one metadata sample buffer into Metadata, or throws MetadataDecodeException.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;

public interface MetadataEntryDecoder {
    Metadata decode(MetadataSampleBuffer inputBuffer) throws MetadataDecodeException;
}
