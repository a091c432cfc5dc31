package com.jalveren.ads.redexgen.core;

/**
 * One read of a queue file: the file, the records read (startIndex to endIndex), the bytes they
 * took and how the read ended.
 */
public final class ReadStep {
    public final int fileIndex;
    public final int startIndex;
    public final int endIndex;
    public final int bytesRead;
    public final ReadStatus status;

    public ReadStep(int fileIndex, int startIndex, int endIndex, int bytesRead, ReadStatus status) {
        this.fileIndex = fileIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.bytesRead = bytesRead;
        this.status = status;
    }

    public final ReadStep summary() {
        return this;
    }

    public final int startIndex() {
        return this.startIndex;
    }

    public final int endIndex() {
        return this.endIndex;
    }

    public final int bytesRead() {
        return this.bytesRead;
    }

    public final ReadStatus status() {
        return this.status;
    }
}
