// Stand-in: the player library's metadata holder, repackaged under this name (that copy is not
// served by any registry). Holds the entries that a metadata decoder gives.
package com.jalveren.ads.internal.exoplayer2.metadata;

public final class Metadata {
    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    /**
     * One decoded piece of metadata.
     */
    public interface Entry {
    }
}
