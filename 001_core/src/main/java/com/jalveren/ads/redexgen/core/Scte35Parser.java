/*
 * Parses one SCTE-35 splice-info section into Metadata. A BitArrayReader reads the fixed header
 * bits, and a ByteArrayReader over the same bytes goes to the command parser chosen by the command
 * type. Both readers and the TimestampOffsetAdjuster persist across calls, so calls on one
 * instance must not overlap.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.PrivateCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

public final class Scte35Parser implements MetadataEntryDecoder {
    /**
     * Kept between sections, so successive sections share one adjuster until the subsample offset
     * changes.
     */
    public TimestampOffsetAdjuster timestampAdjuster;
    public final ByteArrayReader sectionData = new ByteArrayReader();
    public final BitArrayReader sectionHeader = new BitArrayReader();

    @Override
    public final Metadata decode(final MetadataSampleBuffer inputBuffer) throws MetadataDecodeException {
        // Recreate the adjuster whenever the subsample offset changes.
        if (this.timestampAdjuster == null
                || inputBuffer.subsampleOffsetUs != this.timestampAdjuster.getOffsetUs()) {
            final long timeUs = inputBuffer.timeUs;
            this.timestampAdjuster = new TimestampOffsetAdjuster(timeUs);
            // The new adjuster is primed with the sample time minus its subsample offset before
            // any command uses it.
            this.timestampAdjuster.adjustTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        final ByteBuffer buffer = inputBuffer.data;
        final byte[] data = buffer.array();
        final int limit = buffer.limit();
        // Both readers restart at index 0 of the same array, bounded by limit.
        this.sectionData.reset(data, limit);
        this.sectionHeader.reset(data, limit);
        // Skips the header bits that come before the 33-bit time field.
        this.sectionHeader.skipBits(39);
        // readBits returns an int, so the 33rd bit is read alone and shifted, and the low word is
        // masked to stay unsigned. A top bit of 1 with a low word of 0 gives 4294967296.
        long timeUs = (((long) this.sectionHeader.readBits(1)) << 32) | (this.sectionHeader.readBits(32) & 0xFFFFFFFFL);
        // Skips 20 bits to reach the 12-bit command length and the 8-bit command type.
        this.sectionHeader.skipBits(20);
        final int spliceCommandLength = this.sectionHeader.readBits(12);
        final int spliceCommandType = this.sectionHeader.readBits(8);
        // Move to the start of the splice command.
        this.sectionData.skipBytes(14);
        SpliceCommand command = null;
        switch (spliceCommandType) {
            case 0:
                // A null command has no body, so nothing is read.
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.parseFromSection(this.sectionData);
                break;
            case 5:
                command = SpliceInsertCommand.parseFromSection(this.sectionData, timeUs, this.timestampAdjuster);
                break;
            case 6:
                command = TimeSignalCommand.parseFromSection(this.sectionData, timeUs, this.timestampAdjuster);
                break;
            case 255:
                final ByteArrayReader commandData = this.sectionData;
                // Only the private command uses the declared command length.
                command = PrivateCommand.parseFromSection(commandData, spliceCommandLength, timeUs);
                break;
        }
        // A type not listed above leaves command null and yields Metadata built without a command.
        return command == null
                   ? new Metadata()
                   : new Metadata(command);
    }
}
