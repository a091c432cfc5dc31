/*
 * Turns the read steps of one queue read into a batch of per-file segments, each starting at the
 * step's start record and spanning endIndex minus startIndex records. count sums the segment
 * lengths, and commit and release hand the whole batch back to its queue's static methods.
 */
package com.jalveren.ads.redexgen.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The records that one FileRecordQueue.read handed out, one segment per file read.
 */
public final class RecordBatch<T> implements ReadResult<T> {
    public final FileRecordQueue<T> queue;
    public final List<RecordSegment> segments = new ArrayList<RecordSegment>();
    public final boolean more;

    public RecordBatch(FileRecordQueue<T> queue, List<ReadStep> steps, boolean more) {
        this.queue = queue;
        this.more = more;
        for (ReadStep step : steps) {
            // A step of file 2 from 5 to 9 gives a segment at position (2, 5) of 4 records.
            this.segments.add(new RecordSegment(new FilePosition(step.fileIndex, step.startIndex), step.endIndex - step.startIndex));
        }
    }

    /**
     * Throws on a batch with no segments, as last does too.
     */
    public final RecordSegment first() {
        return this.segments.get(0);
    }

    public final RecordSegment last() {
        return this.segments.get(this.segments.size() - 1);
    }

    @Override
    public final int count() {
        int count = 0;
        // Two segments of 4 records each give a count of 8.
        for (RecordSegment segment : this.segments) {
            count += segment.length;
        }
        return count;
    }

    @Override
    public final boolean hasMore() {
        return this.more;
    }

    @Override
    public final void commit() throws QueueException {
        FileRecordQueue.commit(this.queue, this);
    }

    @Override
    public final void release() {
        FileRecordQueue.release(this.queue, this);
    }
}
