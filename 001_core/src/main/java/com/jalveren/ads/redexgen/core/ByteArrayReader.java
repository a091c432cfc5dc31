/*
 * Keeps a cursor over a byte array for sequential big-endian reads. The fixed-width reads move the
 * position without checking limit, so only readString stops at it. reset rewinds the cursor to
 * zero so the reader can be reused on a new buffer.
 */
package com.jalveren.ads.redexgen.core;

import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, from position up to limit.
 */
public final class ByteArrayReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayReader() {
        // Starts on an empty buffer with limit 0, so the reader has nothing to read until reset is
        // called.
        this(new byte[0], 0);
    }

    public ByteArrayReader(final byte[] data, final int limit) {
        this.reset(data, limit);
    }

    public final void reset(final byte[] data, final int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void skipBytes(final int count) {
        this.position += count;
    }

    public final void readBytes(final byte[] buffer) {
        System.arraycopy(this.data, this.position, buffer, 0, buffer.length);
        this.position += buffer.length;
    }

    public final int readUnsignedByte() {
        // Masking with 0xFF turns a signed byte such as -1 into 255.
        return this.data[this.position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        return (this.readUnsignedByte() << 8) | this.readUnsignedByte();
    }

    public final long readUnsignedInt() {
        // Widened to long before shifting so the top bit stays positive: the bytes FF FF FF FF
        // give 4294967295, not -1.
        return ((long) this.readUnsignedShort() << 16) | this.readUnsignedShort();
    }

    /**
     * Reads a UTF-8 string up to the next zero byte (or the limit) and moves past that zero byte.
     */
    public final String readString() {
        int end = this.position;
        while (end < this.limit && this.data[end] != 0) {
            end++;
        }
        final String value = new String(this.data, this.position, end - this.position, StandardCharsets.UTF_8);
        // Skips the terminator only when one was found; if the scan reached the limit, the cursor
        // stays at the limit.
        this.position = end < this.limit ? end + 1 : end;
        return value;
    }
}
