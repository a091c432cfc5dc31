package com.jalveren.ads.redexgen.core;

// The records that a batch read from one queue file: from position, length records, up to endOffset.
public final class RecordSegment {
    public final FilePosition position;
    public final int length;
    public final int endOffset;

    public RecordSegment(FilePosition position, int length) {
        this.position = position;
        this.length = length;
        this.endOffset = position.getOffset() + length;
    }
}
