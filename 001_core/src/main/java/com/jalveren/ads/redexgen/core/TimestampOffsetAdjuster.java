package com.jalveren.ads.redexgen.core;

/**
 * Shifts timestamps so that the first one adjusted lands on the first sample's time; every later
 * timestamp is shifted by the same offset.
 */
public final class TimestampOffsetAdjuster {
    public final long firstSampleTimeUs;
    public long offsetUs;
    public boolean offsetSet;

    public TimestampOffsetAdjuster(final long firstSampleTimeUs) {
        this.firstSampleTimeUs = firstSampleTimeUs;
    }

    public final long getOffsetUs() {
        return this.offsetUs;
    }

    public final long adjustTimestamp(final long timeUs) {
        if (!this.offsetSet) {
            this.offsetUs = this.firstSampleTimeUs - timeUs;
            this.offsetSet = true;
        }
        return timeUs + this.offsetUs;
    }
}
