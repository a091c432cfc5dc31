/*
 * Builds the map of file info for a snapshot by reading, for each provider, the file at its
 * expanded path, then hands the map and the collector to FileInfoCollector.snapshotOf.
 */
package com.jalveren.ads.redexgen.core;

import java.util.HashMap;
import java.util.List;

/**
 * File attributes of each configured path, keyed by the path as configured.
 */
public final class FileInfoSignal implements Signal {
    public final FileInfoCollector collector;
    public final List<SignalKey> providers;

    public FileInfoSignal(FileInfoCollector collector, List<SignalKey> providers) {
        this.collector = collector;
        this.providers = providers;
    }

    @Override
    public final SignalResult collect() {
        HashMap<String, FileInfo> files = new HashMap<>();
        for (SignalKey provider : this.providers) {
            // Providers without a stream key are skipped and get no entry in the map.
            if (provider.hasStreamKey()) {
                String path = (String) provider.getStreamKey();
                // The key stays the unexpanded path while the file is read at the expanded one;
                // when two providers give the same path, the later FileInfo replaces the earlier.
                files.put(path, new FileInfo(FileInfoCollector.getFile(FileInfoCollector.getExpandedPath(path))));
            }
        }
        return FileInfoCollector.snapshotOf(this.collector, files);
    }
}
