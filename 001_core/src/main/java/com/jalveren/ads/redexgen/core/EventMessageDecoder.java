/*
 * Decodes an emsg payload into Metadata holding one EventMessage. It reads the fields in their
 * fixed order from a ByteArrayReader bounded by the buffer's limit.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;
import com.jalveren.ads.internal.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder implements MetadataEntryDecoder {

    @Override
    public final Metadata decode(final MetadataSampleBuffer inputBuffer) {
        final ByteBuffer buffer = inputBuffer.data;
        // array() needs an array-backed buffer; reading starts at index 0 and stops at limit.
        final byte[] data = buffer.array();
        final int limit = buffer.limit();
        final ByteArrayReader emsgData = new ByteArrayReader(data, limit);
        final String schemeIdUri = emsgData.readString();
        final String value = emsgData.readString();
        final long timescale = emsgData.readUnsignedInt();
        // Scaled against the timescale read just above, which is why the timescale must be read
        // first.
        final long presentationTimeDelta = TimestampUtil.scaleTimestamp(emsgData.readUnsignedInt(), 1000000L, timescale);
        final long durationMs =
            TimestampUtil.scaleTimestamp(emsgData.readUnsignedInt(), 1000L, timescale);
        final long id = emsgData.readUnsignedInt();
        // Everything after the id up to limit becomes the message body, which may be empty.
        final byte[] messageData = Arrays.copyOfRange(data, emsgData.getPosition(), limit);
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData, presentationTimeDelta));
    }
}
