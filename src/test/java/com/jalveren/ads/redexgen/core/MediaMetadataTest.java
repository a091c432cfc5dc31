/*
 * Feeds hand-built binary samples to the SCTE-35 section parser and to the event message decoder,
 * and checks the decoded entries. sample turns a hex string into the buffer both decoders read,
 * with a fixed sample time of 7000 us and a chosen subsample offset. scte35 wraps a command in a
 * section header, parses it and returns the first entry. One parser instance serves every decode
 * in a test, so any state it keeps between calls carries over from one decode to the next, such as
 * the adjuster the time-signal checks rely on.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;
import com.jalveren.ads.internal.exoplayer2.metadata.emsg.EventMessage;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.PrivateCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.jalveren.ads.internal.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class MediaMetadataTest {
    private final Scte35Parser parser = new Scte35Parser();

    private static MetadataSampleBuffer sample(String hex, long subsampleOffsetUs) {
        MetadataSampleBuffer buffer = new MetadataSampleBuffer();
        // The leading "1" nibble stops BigInteger from dropping leading zero bytes of the hex. For
        // an even-length hex it forms a byte of its own (0x01), which is below 0x80 and so needs
        // no sign byte, and copyOfRange strips it.
        byte[] bytes = new BigInteger("1" + hex, 16).toByteArray();
        buffer.data = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 1, bytes.length));
        buffer.timeUs = 7000;
        buffer.subsampleOffsetUs = subsampleOffsetUs;
        return buffer;
    }

    // A section with pts_adjustment 0x80000000 and the given command.
    private Object scte35(int type, String command, long subsampleOffsetUs) throws Exception {
        // The command length in bytes is half the hex length, written as three hex digits, and the
        // type as two. For example, "FF8002BF20" with type 6 gives "005" and "06".
        String hex = String.format("FC300000008000000000FFF%03X%02X%s", command.length() / 2, type, command);
        Metadata metadata = parser.decode(sample(hex, subsampleOffsetUs));
        // Returns null when the decode yields no entries, as it does for type 7 in the second
        // test.
        return metadata.entries.length == 0 ? null : metadata.entries[0];
    }

    @Test
    public void decodesSpliceInsertAndEventMessage() throws Exception {
        // Program splice at pts 0x180015F90, which the adjustment wraps to 90000 (1 s); 30 s break.
        SpliceInsertCommand insert = (SpliceInsertCommand) scte35(5, "0000002A7FEFFF80015F90FE002932E000070102", 500);
        assertEquals(42, insert.spliceEventId);
        assertEquals(90000, insert.programSplicePts);
        // 1000500 us is the wrapped 90000 ticks of the 90 kHz clock (1 s) plus the 500 us
        // subsample offset.
        assertEquals(1000500, insert.programSplicePlaybackPositionUs);
        assertEquals(30000000, insert.breakDurationUs);

        Metadata emsg = new EventMessageDecoder().decode(
            sample("75726E3A7800310000015F900002BF200002BF20000000074142", 0));
        EventMessage message = (EventMessage) emsg.entries[0];
        assertEquals("urn:x", message.schemeIdUri);
        assertEquals("1", message.value);
        assertEquals(2000000, message.presentationTimeUs);
        assertEquals(2000, message.durationMs);
        assertEquals(7, message.id);
        assertArrayEquals(new byte[]{0x41, 0x42}, message.messageData);
    }

    @Test
    public void decodesEachCommandTypeAndFollowsSubsampleOffset() throws Exception {
        TimeSignalCommand signal = (TimeSignalCommand) scte35(6, "FF8002BF20", 500);
        // 2000500 is 2 s plus the 500 us offset; with offset 0 the same command gives exactly 2 s.
        assertEquals(2000500, signal.playbackPositionUs);
        // A new subsample offset makes a new adjuster.
        assertEquals(2000000, ((TimeSignalCommand) scte35(6, "FF8002BF20", 0)).playbackPositionUs);
        assertTrue(scte35(0, "", 0) instanceof SpliceNullCommand);
        // A schedule command made of a single zero byte decodes to no events.
        assertTrue(((SpliceScheduleCommand) scte35(4, "00", 0)).events.isEmpty());
        PrivateCommand command = (PrivateCommand) scte35(255, "435545490102", 0);
        assertEquals(0x43554549L, command.identifier);
        assertArrayEquals(new byte[]{1, 2}, command.commandBytes);
        assertEquals(null, scte35(7, "", 0));
    }
}
