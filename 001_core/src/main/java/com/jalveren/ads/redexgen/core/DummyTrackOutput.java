package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.io.IOException;

/**
 * Takes a track that nobody wants: its sample bytes are skipped and the rest is dropped.
 */
public final class DummyTrackOutput implements TrackOutput {

    @Override
    public final void format(Format format) {
    }

    @Override
    public final int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        return input.skip(length, allowEndOfInput);
    }

    @Override
    public final void sampleData(ByteArrayReader data, int length) {
        data.skipBytes(length);
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
