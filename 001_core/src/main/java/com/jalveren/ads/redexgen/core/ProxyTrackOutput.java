/*
 * Track output that forwards all sample calls to a replaceable underlying output while remembering
 * the last format, optionally merged with an override format. bind swaps the target and replays
 * the remembered format, so a new target sees it before any samples. format and the sample methods
 * need bind to have run first, since output starts as null.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.io.IOException;

public final class ProxyTrackOutput implements TrackOutput {
    public Format currentFormat;
    public TrackOutput output;
    public final int id;
    public final int type;
    public final Format overrideFormat;

    public ProxyTrackOutput(int id, int type, Format format) {
        this.id = id;
        this.type = type;
        this.overrideFormat = format;
    }

    public final void bind(TrackFactory trackFactory) {
        // Without a factory, output goes to a DummyTrackOutput, so later calls still have a
        // target.
        if (trackFactory == null) {
            this.output = new DummyTrackOutput();
            return;
        }
        this.output = trackFactory.track(this.id, this.type);
        Format format = this.currentFormat;
        if (format != null) {
            this.output.format(format);
        }
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final void format(Format format) {
        Format format2;
        Format format3 = this.overrideFormat;
        if (format3 != null) {
            // The override format's values are applied on top of the incoming format through
            // copyWithOverrides; the merged result is both stored and forwarded.
            format2 = format.copyWithOverrides(format3);
        } else {
            format2 = format;
        }
        this.currentFormat = format2;
        this.output.format(this.currentFormat);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final int sampleData(ExtractorInput extractorInput, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        return this.output.sampleData(extractorInput, length, allowEndOfInput);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final void sampleData(ByteArrayReader parsableByteArray, int length) {
        this.output.sampleData(parsableByteArray, length);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        this.output.sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
