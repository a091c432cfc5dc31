/*
 * Receives one track's data: its format, sample bytes from an ExtractorInput (which can throw) or
 * a ByteArrayReader, and each sample's metadata.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.io.IOException;

/**
 * Receives one track's format, sample bytes and sample metadata.
 */
public interface TrackOutput {
    void format(Format format);

    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void sampleData(ByteArrayReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
