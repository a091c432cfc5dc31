/*
 * Sits between an extractor and a track factory, handing the extractor one ProxyTrackOutput per
 * track id so that the factory behind them can be replaced. initialize sets up the extractor on
 * its first call, and on later calls seeks back and rebinds every existing proxy to the new
 * factory. The extractor reports tracks, a seek map and the end of tracks here, and endTracks
 * snapshots each proxy's current format.
 */
package com.jalveren.ads.redexgen.core;

import android.util.SparseArray;

import com.jalveren.ads.internal.exoplayer2.Format;

public final class TrackOutputBundle implements ExtractorOutput {
    public SeekMap seekMap;
    public TrackFactory trackFactory;
    public boolean initialized;
    public Format[] formats;
    public final Extractor extractor;
    public final int primaryTrackType;
    public final Format primaryFormat;
    public final SparseArray<ProxyTrackOutput> trackOutputs;

    public TrackOutputBundle(Extractor extractor, int primaryTrackType, Format primaryFormat) {
        this.extractor = extractor;
        this.primaryTrackType = primaryTrackType;
        this.primaryFormat = primaryFormat;
        this.trackOutputs = new SparseArray<>();
    }

    public final SeekMap getSeekMap() {
        return this.seekMap;
    }

    public final void initialize(TrackFactory trackFactory, long startTimeUs) {
        this.trackFactory = trackFactory;
        // On the first call the extractor is initialized with this object and seeks only if a
        // start time was given.
        if (!this.initialized) {
            this.extractor.init(this);
            // -9223372036854775807L marks an unset position.
            if (startTimeUs != -9223372036854775807L) {
                this.extractor.seek(0L, startTimeUs);
            }
            this.initialized = true;
            return;
        }
        Extractor extractor = this.extractor;
        // On re-initialization an unset start time becomes 0, so the extractor always seeks.
        if (startTimeUs == -9223372036854775807L) {
            startTimeUs = 0;
        }
        extractor.seek(0L, startTimeUs);
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            this.trackOutputs.valueAt(i).bind(trackFactory);
        }
    }

    @Override // com.jalveren.ads.redexgen.core.ExtractorOutput
    public final void endTracks() {
        Format[] formatArr = new Format[this.trackOutputs.size()];
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            formatArr[i] = this.trackOutputs.valueAt(i).currentFormat;
        }
        this.formats = formatArr;
    }

    @Override // com.jalveren.ads.redexgen.core.ExtractorOutput
    public final void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override // com.jalveren.ads.redexgen.core.ExtractorOutput
    public final TrackOutput track(int id, int type) {
        ProxyTrackOutput proxyTrackOutput = this.trackOutputs.get(id);
        if (proxyTrackOutput == null) {
            // New track ids are accepted only before endTracks has built the formats array; only a
            // track whose type equals primaryTrackType gets primaryFormat as its override.
            Assertions.check(this.formats == null);
            proxyTrackOutput = new ProxyTrackOutput(id, type, type == this.primaryTrackType ? this.primaryFormat : null);
            proxyTrackOutput.bind(this.trackFactory);
            this.trackOutputs.put(id, proxyTrackOutput);
        }
        return proxyTrackOutput;
    }
}
