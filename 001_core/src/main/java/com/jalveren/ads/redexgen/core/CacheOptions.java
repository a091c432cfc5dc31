/*
 * Immutable set of five cache settings: entry limit, compression, maximum age, encryption and
 * persistence. All are fixed at construction and read through getters. Values are stored as given,
 * with no range or consistency checks, and CacheOptionsBuilder assembles one step by step.
 */
package com.jalveren.ads.redexgen.core;

public final class CacheOptions {
    public final int maxEntries;
    public final boolean compressed;
    public final int maxAge;
    public final boolean encrypted;
    public final boolean persistent;

    public final int getMaxEntries() {
        return this.maxEntries;
    }

    public final boolean isCompressed() {
        return this.compressed;
    }

    public final int getMaxAge() {
        return this.maxAge;
    }

    public final boolean isEncrypted() {
        return this.encrypted;
    }

    public final boolean isPersistent() {
        return this.persistent;
    }

    public CacheOptions(final int maxEntries, final boolean compressed, final int maxAge, final boolean encrypted, final boolean persistent) {
        this.maxEntries = maxEntries;
        this.compressed = compressed;
        this.maxAge = maxAge;
        this.encrypted = encrypted;
        this.persistent = persistent;
    }
}
