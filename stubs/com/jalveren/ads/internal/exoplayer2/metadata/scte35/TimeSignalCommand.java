// Stand-in: the player library's SCTE-35 time_signal command, repackaged under this name (that
// copy is not served by any registry). Parses the command's splice_time().
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

import com.jalveren.ads.redexgen.core.ByteArrayReader;
import com.jalveren.ads.redexgen.core.TimestampOffsetAdjuster;
import com.jalveren.ads.redexgen.core.TimestampUtil;

public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    public static TimeSignalCommand parseFromSection(ByteArrayReader sectionData, long ptsAdjustment, TimestampOffsetAdjuster timestampAdjuster) {
        final long ptsTime = parseSpliceTime(sectionData, ptsAdjustment);
        return new TimeSignalCommand(ptsTime, toPlaybackPositionUs(ptsTime, timestampAdjuster));
    }

    /**
     * Reads splice_time(): a time_specified flag, then 6 reserved bits and a 33-bit pts_time, or 7
     * reserved bits. The adjustment is added modulo 2^33; an unspecified time gives TIME_UNSET.
     */
    static long parseSpliceTime(ByteArrayReader sectionData, long ptsAdjustment) {
        final long first = sectionData.readUnsignedByte();
        if ((first & 0x80) == 0) {
            return TIME_UNSET;
        }
        final long ptsTime = ((first & 1) << 32) | sectionData.readUnsignedInt();
        return (ptsTime + ptsAdjustment) & 0x1FFFFFFFFL;
    }

    // Turns a 90 kHz pts into a playback position in microseconds.
    static long toPlaybackPositionUs(long ptsTime, TimestampOffsetAdjuster timestampAdjuster) {
        return ptsTime == TIME_UNSET
                   ? TIME_UNSET
                   : timestampAdjuster.adjustTimestamp(TimestampUtil.scaleTimestamp(ptsTime, 1000000L, 90000L));
    }
}
