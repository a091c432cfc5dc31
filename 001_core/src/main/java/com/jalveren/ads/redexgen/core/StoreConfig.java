package com.jalveren.ads.redexgen.core;

import java.io.File;

// The directory that a record queue keeps its files in.
public final class StoreConfig {
    public final File directory;

    public StoreConfig(File directory) {
        this.directory = directory;
    }

    public final File getDirectory() {
        return this.directory;
    }

    public final File getFile(String name) {
        return new File(this.directory, name);
    }
}
