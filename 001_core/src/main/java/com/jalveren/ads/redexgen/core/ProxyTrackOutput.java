package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.io.IOException;

public final class ProxyTrackOutput implements TrackOutput {
    public Format currentFormat;
    public TrackOutput output;
    public final int id;
    public final int type;
    public final Format overrideFormat;

    public ProxyTrackOutput(int i, int i2, Format format) {
        this.id = i;
        this.type = i2;
        this.overrideFormat = format;
    }

    public final void bind(TrackFactory trackFactory) {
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
            format2 = format.A0M(format3);
        } else {
            format2 = format;
        }
        this.currentFormat = format2;
        this.output.format(this.currentFormat);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final int sampleData(ExtractorInput extractorInput, int i, boolean z) throws IOException, InterruptedException {
        return this.output.sampleData(extractorInput, i, z);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final void sampleData(ByteArrayReader parsableByteArray, int i) {
        this.output.sampleData(parsableByteArray, i);
    }

    @Override // com.jalveren.ads.redexgen.core.TrackOutput
    public final void sampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoData) {
        this.output.sampleMetadata(j, i, i2, i3, cryptoData);
    }
}
