package com.jalveren.ads.redexgen.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a record queue's committed position (file index and record number) in a small file; a
 * missing or short file reads as the start.
 */
public final class HeaderFile {
    public final File file;

    public HeaderFile(File file) {
        this.file = file;
    }

    public final FilePosition load() throws IOException {
        if (!this.file.exists() || this.file.length() < 8) {
            return new FilePosition(0, 0);
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(this.file))) {
            return new FilePosition(in.readInt(), in.readInt());
        }
    }

    public final void save(FilePosition position) throws IOException {
        File temp = new File(this.file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(position.getFileIndex());
            out.writeInt(position.getOffset());
        }
        if (!temp.renameTo(this.file)) {
            throw new IOException(this.file.toString());
        }
    }

    public final void close() {
    }
}
