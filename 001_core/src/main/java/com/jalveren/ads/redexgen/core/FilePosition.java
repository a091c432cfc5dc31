/*
 * Immutable, and ordered first by file index, then by record number; equals and hashCode agree
 * with compareTo, so positions can serve as map keys or go into sorted sets.
 */
package com.jalveren.ads.redexgen.core;

/**
 * A record's place in a record queue: the index of its file and its number in that file.
 */
public final class FilePosition implements Comparable<FilePosition> {
    public final int fileIndex;
    public final int offset;

    public FilePosition(int fileIndex, int offset) {
        this.fileIndex = fileIndex;
        this.offset = offset;
    }

    public final int getFileIndex() {
        return this.fileIndex;
    }

    public final int getOffset() {
        return this.offset;
    }

    /**
     * Moves within the same file only: offset 5 advanced by 3 gives offset 8 with the file index
     * unchanged, even past the file's last record.
     */
    public final FilePosition advance(int records) {
        return new FilePosition(this.fileIndex, this.offset + records);
    }

    @Override
    public final int compareTo(FilePosition other) {
        return this.fileIndex != other.fileIndex ? Integer.compare(this.fileIndex, other.fileIndex) : Integer.compare(this.offset, other.offset);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FilePosition && compareTo((FilePosition) other) == 0;
    }

    @Override
    public final int hashCode() {
        // Positions (0, 31) and (1, 0) share the hash 31; equals still tells them apart.
        return this.fileIndex * 31 + this.offset;
    }
}
