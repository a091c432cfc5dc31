/*
 * Mutable per-entry state that pairs a FileCodec with two flags. A new entry starts with synced
 * true and pinned false.
 */
package com.jalveren.ads.redexgen.core;

public final class CacheEntry<T> {
    public final FileCodec<T> associate;
    public boolean synced;
    public boolean pinned;

    public final FileCodec<T> getSerializer() {
        return this.associate;
    }

    /**
     * Writes the pinned field, which isDirty reads back.
     */
    public final void setDirty(final boolean pinned) {
        this.pinned = pinned;
    }

    public final boolean isDirty() {
        return this.pinned;
    }

    public final void setValid(final boolean synced) {
        this.synced = synced;
    }

    public final boolean isValid() {
        return this.synced;
    }

    public CacheEntry(final FileCodec<T> associate) {
        this.associate = associate;
        this.synced = true;
    }
}
