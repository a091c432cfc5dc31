/*
 * Reads and writes a list of DownloadActions in one binary file. load checks the file's version
 * and hands each entry to the first deserializer that matches it. store writes the whole list to a
 * side file and then renames it over the target.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The DownloadManager's action file: a version, a count, then each action's type, version and
 * data. A missing file holds no actions.
 */
public final class ActionFile {
    public static final int VERSION = 0;
    public final File file;

    public ActionFile(File file) {
        this.file = file;
    }

    public final DownloadAction[] load(DownloadAction.Deserializer... deserializers) throws IOException {
        if (!this.file.exists()) {
            return new DownloadAction[0];
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(this.file))) {
            int version = input.readInt();
            // Only newer versions are rejected; a file whose version is equal or older is read.
            if (version > VERSION) {
                throw new IOException("Unsupported action file version: " + version);
            }
            // The stored count sizes the array, and exactly that many entries are then read in
            // order.
            DownloadAction[] actions = new DownloadAction[input.readInt()];
            for (int i = 0; i < actions.length; i++) {
                actions[i] = read(input, deserializers);
            }
            return actions;
        }
    }

    private static DownloadAction read(DataInputStream input, DownloadAction.Deserializer[] deserializers) throws IOException {
        String type = input.readUTF();
        int version = input.readInt();
        for (DownloadAction.Deserializer deserializer : deserializers) {
            // The first deserializer in argument order whose type matches and whose version is at
            // least the stored one wins. A stored version 2 goes to a deserializer of version 2 or
            // 3 but not 1, and that deserializer is passed the stored version.
            if (type.equals(deserializer.type) && deserializer.version >= version) {
                return deserializer.readFromStream(version, input);
            }
        }
        throw new IOException("No deserializer for " + type + " version " + version);
    }

    public final void store(DownloadAction... actions) throws IOException {
        // Writing goes to a separate ".new" file first, so a failure partway leaves the existing
        // file untouched; only the rename below replaces it.
        File partial = new File(this.file.getPath() + ".new");
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(partial))) {
            output.writeInt(VERSION);
            output.writeInt(actions.length);
            for (DownloadAction action : actions) {
                output.writeUTF(action.type);
                output.writeInt(action.version);
                action.writeToStream(output);
            }
        }
        // When the rename fails, the side file is left in place and the old file is kept.
        if (!partial.renameTo(this.file)) {
            throw new IOException("Can't write " + this.file);
        }
    }
}
