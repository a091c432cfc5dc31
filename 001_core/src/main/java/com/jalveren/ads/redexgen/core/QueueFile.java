package com.jalveren.ads.redexgen.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The files of a record queue: name.0, name.1, ... beside the given file, each a run of records
 * (a 4-byte length, then the bytes). Records are appended to the last file, which is closed for a
 * new one once it would pass MAX_FILE_SIZE; files go from the front once all their records are
 * committed. A record that a crash cut short is dropped when the files are opened.
 */
public final class QueueFile {
    public static final int MAX_FILE_SIZE = 64 * 1024;
    public final File base;
    // Each file's index -> the start of each of its records.
    public final TreeMap<Integer, List<Long>> files = new TreeMap<Integer, List<Long>>();
    public long lastFileSize;

    public QueueFile(File base, QueueLogger logger) throws IOException {
        this.base = base;
        FileUtils.ensureDirectory(base.getParentFile());
        String[] names = base.getParentFile().list();
        for (String name : names == null ? new String[0] : names) {
            if (name.startsWith(base.getName() + ".") && name.substring(base.getName().length() + 1).matches("\\d+")) {
                int index = Integer.parseInt(name.substring(base.getName().length() + 1));
                this.files.put(index, scan(file(index), logger));
            }
        }
        if (this.files.isEmpty()) {
            this.files.put(0, new ArrayList<Long>());
        }
        this.lastFileSize = file(this.files.lastKey()).length();
    }

    private static List<Long> scan(File file, QueueLogger logger) throws IOException {
        List<Long> starts = new ArrayList<Long>();
        try (RandomAccessFile in = new RandomAccessFile(file, "rw")) {
            long position = 0;
            while (position + 4 <= in.length()) {
                in.seek(position);
                long next = position + 4 + in.readInt();
                if (next > in.length()) {
                    break;
                }
                starts.add(position);
                position = next;
            }
            if (position != in.length()) {
                logger.log(String.format(Locale.US, "%s: dropped %d bytes of a cut record", file.getName(), in.length() - position));
                in.setLength(position);
            }
        }
        return starts;
    }

    private File file(int index) {
        return new File(this.base.getParentFile(), this.base.getName() + "." + index);
    }

    public final int getFirstFileIndex() {
        return this.files.firstKey();
    }

    public final int getFileCount() {
        return this.files.size();
    }

    public final int getFirstFileRecordCount() {
        return this.files.firstEntry().getValue().size();
    }

    public final int getRecordCount() throws IOException {
        int count = 0;
        for (List<Long> starts : this.files.values()) {
            count += starts.size();
        }
        return count;
    }

    public final void append(byte[] record) throws IOException {
        int last = this.files.lastKey();
        if (this.lastFileSize > 0 && this.lastFileSize + 4 + record.length > MAX_FILE_SIZE) {
            last++;
            this.files.put(last, new ArrayList<Long>());
            this.lastFileSize = 0;
        }
        try (RandomAccessFile out = new RandomAccessFile(file(last), "rw")) {
            out.seek(this.lastFileSize);
            out.writeInt(record.length);
            out.write(record);
        }
        this.files.get(last).add(this.lastFileSize);
        this.lastFileSize += 4 + record.length;
    }

    // The last file, which takes the new records, stays.
    public final boolean removeFirstFile() {
        if (this.files.size() < 2 || !file(this.files.firstKey()).delete()) {
            return false;
        }
        this.files.pollFirstEntry();
        return true;
    }

    public final void clear() throws IOException {
        int next = this.files.lastKey() + 1;
        for (int index : this.files.keySet()) {
            if (file(index).exists() && !file(index).delete()) {
                throw new IOException(file(index).toString());
            }
        }
        this.files.clear();
        this.files.put(next, new ArrayList<Long>());
        this.lastFileSize = 0;
    }

    /**
     * Reads the records of the file from record number offset into buffer (from byteOffset) and
     * their lengths into lengths (from indexOffset), as many as both have room for.
     */
    public final ReadStep read(int fileIndex, int offset, byte[] buffer, int byteOffset, int[] lengths, int indexOffset) throws IOException {
        List<Long> starts = this.files.get(fileIndex);
        if (starts == null || offset >= starts.size()) {
            return new ReadStep(fileIndex, offset, offset, 0, ReadStatus.END_OF_FILE);
        }
        int end = offset;
        int bytes = 0;
        try (RandomAccessFile in = new RandomAccessFile(file(fileIndex), "r")) {
            in.seek(starts.get(offset));
            while (end < starts.size() && indexOffset + end - offset < lengths.length) {
                int length = in.readInt();
                if (byteOffset + bytes + length > buffer.length) {
                    break;
                }
                in.readFully(buffer, byteOffset + bytes, length);
                lengths[indexOffset + end - offset] = length;
                bytes += length;
                end++;
            }
        }
        return new ReadStep(fileIndex, offset, end, bytes, end == offset ? ReadStatus.FULL : ReadStatus.DATA);
    }

    public final void close() {
    }
}
