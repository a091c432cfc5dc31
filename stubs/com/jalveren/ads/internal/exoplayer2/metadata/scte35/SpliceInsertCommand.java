// Stand-in: the player library's SCTE-35 splice_insert command, repackaged under this name (that
// copy is not served by any registry). Parses the command's fields.
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

import com.jalveren.ads.redexgen.core.ByteArrayReader;
import com.jalveren.ads.redexgen.core.TimestampOffsetAdjuster;
import com.jalveren.ads.redexgen.core.TimestampUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the player library's class, whose fields are final and set through a single constructor,
 * this stub fills mutable public fields inside parseFromSection.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    public long spliceEventId;
    public boolean spliceEventCancelIndicator;
    public boolean outOfNetworkIndicator;
    public boolean programSpliceFlag;
    public boolean spliceImmediateFlag;
    public long programSplicePts = TIME_UNSET;
    public long programSplicePlaybackPositionUs = TIME_UNSET;
    public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
    public boolean autoReturn;
    public long breakDurationUs = TIME_UNSET;
    public int uniqueProgramId;
    public int availNum;
    public int availsExpected;

    public static SpliceInsertCommand parseFromSection(ByteArrayReader sectionData, long ptsAdjustment, TimestampOffsetAdjuster timestampAdjuster) {
        final SpliceInsertCommand command = new SpliceInsertCommand();
        command.spliceEventId = sectionData.readUnsignedInt();
        command.spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
        if (command.spliceEventCancelIndicator) {
            return command;
        }
        final int flags = sectionData.readUnsignedByte();
        command.outOfNetworkIndicator = (flags & 0x80) != 0;
        command.programSpliceFlag = (flags & 0x40) != 0;
        final boolean durationFlag = (flags & 0x20) != 0;
        command.spliceImmediateFlag = (flags & 0x10) != 0;
        if (command.programSpliceFlag) {
            if (!command.spliceImmediateFlag) {
                command.programSplicePts = TimeSignalCommand.parseSpliceTime(sectionData, ptsAdjustment);
                command.programSplicePlaybackPositionUs = TimeSignalCommand.toPlaybackPositionUs(command.programSplicePts, timestampAdjuster);
            }
        } else {
            final int componentCount = sectionData.readUnsignedByte();
            for (int i = 0; i < componentCount; i++) {
                final int componentTag = sectionData.readUnsignedByte();
                final long pts = command.spliceImmediateFlag ? TIME_UNSET : TimeSignalCommand.parseSpliceTime(sectionData, ptsAdjustment);
                command.componentSpliceList.add(new ComponentSplice(componentTag, pts, TimeSignalCommand.toPlaybackPositionUs(pts, timestampAdjuster)));
            }
        }
        // break_duration(): auto_return, 6 reserved bits and a 33-bit duration at 90 kHz.
        if (durationFlag) {
            final long first = sectionData.readUnsignedByte();
            command.autoReturn = (first & 0x80) != 0;
            command.breakDurationUs = TimestampUtil.scaleTimestamp(((first & 1) << 32) | sectionData.readUnsignedInt(), 1000000L, 90000L);
        }
        command.uniqueProgramId = sectionData.readUnsignedShort();
        command.availNum = sectionData.readUnsignedByte();
        command.availsExpected = sectionData.readUnsignedByte();
        return command;
    }

    /**
     * The splice time of one component (elementary stream) of the program.
     */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long componentSplicePts;
        public final long componentSplicePlaybackPositionUs;

        public ComponentSplice(int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
            this.componentTag = componentTag;
            this.componentSplicePts = componentSplicePts;
            this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
        }
    }
}
