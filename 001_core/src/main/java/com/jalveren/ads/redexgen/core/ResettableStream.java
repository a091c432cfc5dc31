/*
 * Wraps a stream in a buffer and counts the bytes read or skipped since the last mark, so reset
 * can tell when more than the mark's limit has passed. In that case reset leaves the position
 * where it is and sets a flag, which isMarkExceeded reports until the next mark.
 */
package com.jalveren.ads.redexgen.core;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream that remembers when more than the mark limit was read since mark: reset then
 * leaves the position where it is, and isMarkExceeded tells so.
 */
public final class ResettableStream extends FilterInputStream {
    public int markLimit;
    public long readSinceMark;
    public boolean markExceeded;

    public ResettableStream(InputStream inputStream) {
        super(new BufferedInputStream(inputStream));
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
        // A new mark restarts the count and clears the flag.
        this.readSinceMark = 0;
        this.markExceeded = false;
    }

    @Override
    public final int read() throws IOException {
        int value = super.read();
        // The end-of-stream value -1 is not counted.
        if (value != -1) {
            this.readSinceMark++;
        }
        return value;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        // A read of 0 bytes or the -1 at the end adds nothing.
        if (count > 0) {
            this.readSinceMark += count;
        }
        return count;
    }

    @Override
    public final long skip(long count) throws IOException {
        long skipped = super.skip(count);
        this.readSinceMark += skipped;
        return skipped;
    }

    @Override
    public final synchronized void reset() throws IOException {
        // With a limit of 10, reading 11 bytes makes reset return without moving, while reading
        // exactly 10 still resets.
        if (this.readSinceMark > this.markLimit) {
            this.markExceeded = true;
            return;
        }
        super.reset();
        this.readSinceMark = 0;
    }

    public final boolean isMarkExceeded() {
        return this.markExceeded;
    }
}
