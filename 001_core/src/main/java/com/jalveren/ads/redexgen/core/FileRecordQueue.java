/*
 * Keeps a persistent queue of byte records in a QueueFile, with a HeaderFile storing the committed
 * position so it survives restarts. read() copies records from the read position into caller
 * buffers and returns a RecordBatch that stays pending until it is committed or released through
 * the static commit and release helpers. Committing deletes files the batch fully consumed and
 * advances the committed position. Releasing the latest batch rewinds the read position so its
 * records are served again. add, read, size and commit throw once the queue is closed.
 */
package com.jalveren.ads.redexgen.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FileRecordQueue<T> implements RecordQueue<T> {
    public static byte[] encodedStrings;
    public final QueueFile queueFile;
    public final HeaderFile headerFile;
    /**
     * Position up to which records are committed; changes made through updateCommittedPosition are
     * also saved to the header file.
     */
    public FilePosition committedPosition;
    /**
     * Where the next read() starts; it begins equal to the committed position, moves forward on
     * reads and may move back on release.
     */
    public FilePosition readPosition;
    /**
     * Batches returned by read() and not yet committed or released; commit and release fail for a
     * batch not in this list.
     */
    public List<RecordBatch<T>> pendingBatches;
    public boolean closed;

    static {
        initStrings();
    }

    public FileRecordQueue(StoreConfig storeConfig, QueueLogger queueLogger) throws IOException {
        this.queueFile = new QueueFile(storeConfig.getFile(decode(440, 4, 57)), queueLogger);
        this.headerFile = new HeaderFile(new File(storeConfig.getDirectory(), decode(84, 6, 112)));
        this.committedPosition = this.headerFile.load();
        this.pendingBatches = new ArrayList();
        // Must run after load(), since it compares the stored position with the first file still
        // present; the read position is copied only afterwards.
        recoverCommittedPosition(queueLogger);
        this.readPosition = this.committedPosition;
    }

    /**
     * The in-memory position is updated before saving, so a failing save leaves memory ahead of
     * the header file.
     */
    private void updateCommittedPosition(int fileIndex, int offset) throws IOException {
        this.committedPosition = new FilePosition(fileIndex, offset);
        this.headerFile.save(this.committedPosition);
    }

    private synchronized void commitBatch(RecordBatch<T> recordBatch) throws QueueException {
        if (this.closed) {
            throw new QueueException(decode(444, 39, 40));
        } else if (!releaseBatch(recordBatch)) {
            throw new QueueException(decode(373, 43, 103));
        } else if (recordBatch.count() != 0) {
            // A non-empty batch must start exactly at the committed position, so batches commit in
            // read order.
            if (this.committedPosition.compareTo(recordBatch.first().position) != 0) {
                throw new QueueException(decode(0, 54, 105));
            }
            try {
                Iterator<RecordSegment> it = recordBatch.segments.iterator();
                while (it.hasNext()) {
                    RecordSegment segment = it.next();
                    // Whole first files are dropped; otherwise the commit stops inside the first file
                    if (segment.endOffset != this.queueFile.getFirstFileRecordCount() || !this.queueFile.removeFirstFile()) {
                        // Example: a segment ending at 40 in a first file of 100 records commits
                        // (firstIndex, 40) and stops; ending at 100 deletes that file and commits
                        // offset 0 of the next.
                        updateCommittedPosition(this.queueFile.getFirstFileIndex(), segment.endOffset);
                        break;
                    }
                    updateCommittedPosition(this.queueFile.getFirstFileIndex(), 0);
                }
                // A commit can overtake the read position, for instance after a release rewound
                // it, so reading is pulled forward past committed records.
                if (this.readPosition.compareTo(this.committedPosition) < 0) {
                    this.readPosition = this.committedPosition;
                }
            } catch (IOException e) {
                throw new QueueException(decode(54, 30, 18), e);
            }
        }
    }

    /**
     * Commits under the queue's lock; release below does the same for releasing a batch.
     */
    public static void commit(FileRecordQueue queue, RecordBatch batch) throws QueueException {
        queue.commitBatch(batch);
    }

    // Brings the stored committed position in line with the files actually present
    private void recoverCommittedPosition(QueueLogger queueLogger) throws IOException {
        FilePosition n = new FilePosition(this.queueFile.getFirstFileIndex(), 0);
        // The stored position lies before the first file still present, so it jumps to that file's
        // start; this value is kept in memory only.
        if (n.compareTo(this.committedPosition) > 0) {
            queueLogger.log(String.format(Locale.US, decode(119, 102, 66), Integer.valueOf(this.committedPosition.getFileIndex()), Integer.valueOf(this.committedPosition.getOffset()), Integer.valueOf(n.getFileIndex()), Integer.valueOf(n.getOffset())));
            this.committedPosition = n;
            return;
        }
        // Files older than the committed file are deleted one by one; if a deletion fails, the
        // committed position becomes the end of the first file and is saved.
        while (n.getFileIndex() < this.committedPosition.getFileIndex()) {
            if (this.queueFile.removeFirstFile()) {
                n = new FilePosition(this.queueFile.getFirstFileIndex(), 0);
            } else {
                queueLogger.log(String.format(Locale.US, decode(272, 101, 67), Integer.valueOf(this.committedPosition.getFileIndex()), Integer.valueOf(this.committedPosition.getOffset()), Integer.valueOf(n.getFileIndex())));
                this.committedPosition = new FilePosition(this.queueFile.getFirstFileIndex(), this.queueFile.getFirstFileRecordCount());
                this.headerFile.save(this.committedPosition);
            }
        }
    }

    private synchronized boolean releaseBatch(RecordBatch<T> recordBatch) {
        if (!this.pendingBatches.remove(recordBatch)) {
            return false;
        }
        // Rewinds only when this batch was the last one read. Example: its last record at (3,14)
        // with length 2 gives (3,16); if reading stands there, it returns to the batch's first
        // position.
        if (recordBatch.count() > 0 && recordBatch.last().position.advance(recordBatch.last().length).equals(this.readPosition)) {
            this.readPosition = recordBatch.first().position;
        }
        return true;
    }

    public static boolean release(FileRecordQueue queue, RecordBatch batch) {
        return queue.releaseBatch(batch);
    }

    @Override
    public final synchronized void add(byte[] record) throws QueueException {
        if (this.closed) {
            throw new QueueException(decode(444, 39, 40));
        }
        try {
            this.queueFile.append(record);
        } catch (IOException e) {
            throw new QueueException(decode(221, 25, 13), e);
        }
    }

    @Override
    public final synchronized void clear() throws QueueException {
        try {
            this.queueFile.clear();
            // Resets and saves the committed position at the new first file; pending batches are
            // dropped, so committing them afterwards throws.
            updateCommittedPosition(this.queueFile.getFirstFileIndex(), 0);
            this.readPosition = this.committedPosition;
            this.pendingBatches.clear();
        } catch (IOException e) {
            throw new QueueException(decode(416, 24, 68), e);
        }
    }

    @Override
    public final synchronized void close() throws IOException {
        // A second close() does nothing; pending batches are dropped before both files close.
        if (!this.closed) {
            this.closed = true;
            this.pendingBatches.clear();
            this.headerFile.close();
            this.queueFile.close();
        }
    }

    @Override
    public final synchronized ReadResult<T> read(byte[] bArr, int[] iArr) throws QueueException {
        RecordBatch recordBatch;
        if (this.closed) {
            throw new QueueException(decode(483, 36, 101));
        }
        int byteOffset = 0;
        int indexOffset = 0;
        try {
            List arrayList = new ArrayList();
            boolean hasMore = true;
            while (true) {
                // Each step writes bArr from byteOffset and iArr from indexOffset, so successive
                // steps append one after another in the caller's buffers.
                ReadStep step = this.queueFile.read(this.readPosition.getFileIndex(), this.readPosition.getOffset(), bArr, byteOffset, iArr, indexOffset);
                int count = step.summary().endIndex() - step.summary().startIndex();
                byteOffset += step.summary().bytesRead();
                indexOffset += count;
                if (step.summary().status() == ReadStatus.DATA) {
                    arrayList.add(step);
                }
                // FULL ends the read with hasMore still true; other statuses besides end of file
                // advance the read position by the records just read.
                if (step.summary().status() == ReadStatus.FULL) {
                    break;
                } else if (step.summary().status() != ReadStatus.END_OF_FILE) {
                    this.readPosition = this.readPosition.advance(count);
                } else if (this.queueFile.getFirstFileIndex() + this.queueFile.getFileCount() == this.readPosition.getFileIndex() + 1) {
                    hasMore = false;
                    break;
                } else {
                    this.readPosition = new FilePosition(this.readPosition.getFileIndex() + 1, 0);
                }
            }
            recordBatch = new RecordBatch(this, arrayList, hasMore);
            // The batch is registered even when empty, so the caller must still commit or release
            // it.
            this.pendingBatches.add(recordBatch);
            if (!arrayList.isEmpty()) {
                // Places the read position just after the batch's last record.
                this.readPosition = recordBatch.last().position.advance(recordBatch.last().length);
            }
        } catch (IOException e2) {
            throw new QueueException(decode(90, 29, 41), e2);
        }
        return recordBatch;
    }

    @Override
    public final synchronized int size() throws QueueException {
        if (this.closed) {
            throw new QueueException(decode(444, 39, 40));
        }
        try {
            int total = this.queueFile.getRecordCount();
            // Records before the committed offset in the first file are already consumed. Example:
            // 50 records, committed (4,12), first file 4 gives 38.
            if (this.committedPosition.getFileIndex() == this.queueFile.getFirstFileIndex()) {
                return total - this.committedPosition.getOffset();
            }
            return total;
        } catch (IOException e) {
            throw new QueueException(decode(246, 26, 120), e);
        }
    }

    // Decodes a slice of the encoded string table with the given key
    public static String decode(int offset, int length, int key) {
        // Copies the slice, subtracts the key plus 106 from each byte, and builds the string with
        // the platform default charset.
        byte[] bytes = Arrays.copyOfRange(encodedStrings, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key - 106);
        }
        return new String(bytes);
    }

    public static void initStrings() {
        // Allocates the table that decode slices; it runs once, from the static initializer.
        encodedStrings = new byte[519];
    }
}
