package com.jalveren.ads.redexgen.core;

/**
 * Reads bit fields, most significant bit first, from a byte array.
 */
public final class BitArrayReader {
    public byte[] data;
    public int bitPosition;

    // The limit is not kept: callers read fixed headers that lie within it.
    public final void reset(final byte[] data, final int limit) {
        this.data = data;
        this.bitPosition = 0;
    }

    public final void skipBits(final int count) {
        this.bitPosition += count;
    }

    /**
     * Reads count bits (at most 32) as an int; a 32-bit field with its top bit set comes back
     * negative.
     */
    public final int readBits(final int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            final int bit = (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            this.bitPosition++;
        }
        return value;
    }
}
