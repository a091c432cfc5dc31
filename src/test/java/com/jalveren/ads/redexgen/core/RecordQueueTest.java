/*
 * Exercises FileRecordQueue, a file-backed queue of byte records read in batches. Each read fills
 * a caller's buffer and length array and returns a ReadResult. The caller must either release that
 * result, which makes its records readable again, or commit it, which removes them. The tests
 * cover release versus commit, the committed position surviving a close and reopen, commits
 * allowed only in read order, adds refused after close, and a batch spanning two files.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordQueueTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Discards every message, so queue diagnostics stay out of the test output.
     */
    private final QueueLogger logger = message -> { };

    private FileRecordQueue<byte[]> open() throws Exception {
        return new FileRecordQueue<byte[]>(new StoreConfig(folder.getRoot()), logger);
    }

    @Test
    public void releasedRecordsAreReadAgainAndCommittedOnesStayGone() throws Exception {
        FileRecordQueue<byte[]> queue = open();
        queue.add(new byte[]{1, 2});
        queue.add(new byte[]{3});
        byte[] buffer = new byte[16];
        int[] lengths = new int[8];
        // Both records fit: 3 bytes in a 16-byte buffer and 2 lengths in 8 slots. So the batch
        // holds 2 and reports nothing left.
        ReadResult<byte[]> batch = queue.read(buffer, lengths);
        assertEquals(2, batch.count());
        assertFalse(batch.hasMore());
        // After the release, the next read returns the same two records from the start, and its
        // commit removes them.
        batch.release();
        queue.read(buffer, lengths).commit();
        // Records are packed back to back: [1, 2] then [3] fill the first three bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, Arrays.copyOf(buffer, 3));
        assertEquals(0, queue.size());
        queue.add(new byte[]{4});
        queue.close();
        // The committed position is kept across a reopen.
        queue = open();
        assertEquals(1, queue.size());
        assertEquals(1, queue.read(buffer, lengths).count());
        assertEquals(4, buffer[0]);
    }

    @Test
    public void batchesCommitInOrderOnly() throws Exception {
        FileRecordQueue<byte[]> queue = open();
        queue.add(new byte[]{1});
        queue.add(new byte[]{2});
        // Each buffer holds one byte. The first batch takes record 1, and the second, read while
        // the first is still open, takes record 2.
        ReadResult<byte[]> first = queue.read(new byte[1], new int[8]);
        ReadResult<byte[]> second = queue.read(new byte[1], new int[8]);
        try {
            // Committing the later batch while the earlier one is uncommitted must throw
            // QueueException.
            second.commit();
            fail();
        } catch (QueueException expected) {
        }
        first.commit();
        // Committing the first batch removes only record 1.
        assertEquals(1, queue.size());
        queue.close();
        try {
            queue.add(new byte[]{3});
            fail();
        } catch (QueueException expected) {
        }
    }

    @Test
    public void batchAcrossFilesCommitsWhereItEnds() throws Exception {
        FileRecordQueue<byte[]> queue = open();
        // Four 30000-byte records, told apart by their first byte, 0 to 3.
        byte[] record = new byte[30000];
        for (int i = 0; i < 4; i++) {
            record[0] = (byte) i;
            queue.add(record);
        }
        // Two records a file: the batch takes file 0 whole and the first record of file 1.
        byte[] buffer = new byte[3 * 30000];
        // The buffer has room for exactly three records, which caps the batch at three.
        ReadResult<byte[]> batch = queue.read(buffer, new int[8]);
        assertEquals(3, batch.count());
        batch.commit();
        // The commit ends in file 1 after its first record. So one record remains, and the next
        // read starts with the one tagged 3.
        assertEquals(1, queue.size());
        queue.read(buffer, new int[8]);
        assertEquals(3, buffer[0]);
    }
}
