// Stand-in: the player library's SCTE-35 splice_schedule command, repackaged under this name (that
// copy is not served by any registry). Parses the scheduled events; their times are UTC seconds.
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

import com.jalveren.ads.redexgen.core.ByteArrayReader;
import com.jalveren.ads.redexgen.core.TimestampUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads each scheduled splice event into an Event; a cancelled event stops after its cancel flag
 * and keeps its defaults, and a program-wide event takes one UTC time where the others take one
 * per component.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
    /**
     * Callers can change this list and each event's fields, unlike the library, whose list and
     * events are immutable.
     */
    public final List<Event> events = new ArrayList<>();

    public static SpliceScheduleCommand parseFromSection(ByteArrayReader sectionData) {
        final SpliceScheduleCommand command = new SpliceScheduleCommand();
        final int spliceCount = sectionData.readUnsignedByte();
        for (int i = 0; i < spliceCount; i++) {
            final Event event = new Event();
            command.events.add(event);
            event.spliceEventId = sectionData.readUnsignedInt();
            event.spliceEventCancelIndicator = (sectionData.readUnsignedByte() & 0x80) != 0;
            if (event.spliceEventCancelIndicator) {
                continue;
            }
            final int flags = sectionData.readUnsignedByte();
            event.outOfNetworkIndicator = (flags & 0x80) != 0;
            event.programSpliceFlag = (flags & 0x40) != 0;
            final boolean durationFlag = (flags & 0x20) != 0;
            if (event.programSpliceFlag) {
                event.utcSpliceTime = sectionData.readUnsignedInt();
            } else {
                final int componentCount = sectionData.readUnsignedByte();
                for (int j = 0; j < componentCount; j++) {
                    final int componentTag = sectionData.readUnsignedByte();
                    event.componentSpliceList.add(new ComponentSplice(componentTag, sectionData.readUnsignedInt()));
                }
            }
            if (durationFlag) {
                final long first = sectionData.readUnsignedByte();
                event.autoReturn = (first & 0x80) != 0;
                event.breakDurationUs = TimestampUtil.scaleTimestamp(((first & 1) << 32) | sectionData.readUnsignedInt(), 1000000L, 90000L);
            }
            event.uniqueProgramId = sectionData.readUnsignedShort();
            event.availNum = sectionData.readUnsignedByte();
            event.availsExpected = sectionData.readUnsignedByte();
        }
        return command;
    }

    /**
     * One scheduled splice event.
     */
    public static final class Event {
        public long spliceEventId;
        public boolean spliceEventCancelIndicator;
        public boolean outOfNetworkIndicator;
        public boolean programSpliceFlag;
        public long utcSpliceTime = TIME_UNSET;
        public final List<ComponentSplice> componentSpliceList = new ArrayList<>();
        public boolean autoReturn;
        public long breakDurationUs = TIME_UNSET;
        public int uniqueProgramId;
        public int availNum;
        public int availsExpected;
    }

    /**
     * The UTC splice time of one component of a scheduled event.
     */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long utcSpliceTime;

        public ComponentSplice(int componentTag, long utcSpliceTime) {
            this.componentTag = componentTag;
            this.utcSpliceTime = utcSpliceTime;
        }
    }
}
