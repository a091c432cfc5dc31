/*
 * Mutable, chainable builder for CacheOptions in which each setter stores one value and returns
 * this. Fields that are never set keep the Java defaults, 0 for counts and ages and false for
 * flags.
 */
package com.jalveren.ads.redexgen.core;

public final class CacheOptionsBuilder {
    public int maxEntries;
    public boolean compressed;
    public int maxAge;
    public boolean encrypted;
    public boolean persistent;

    public final CacheOptionsBuilder setMaxEntries(int maxEntries) {
        this.maxEntries = maxEntries;
        return this;
    }

    public final CacheOptionsBuilder setCompressed(boolean compressed) {
        this.compressed = compressed;
        return this;
    }
    public final CacheOptionsBuilder setMaxAge(final int maxAge) {
        this.maxAge = maxAge;
        return this;
    }

    public final CacheOptionsBuilder setEncrypted(final boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    public final CacheOptionsBuilder setPersistent(final boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    /**
     * Copies the current values, so later setter calls leave options already built unchanged and
     * one builder can produce several variants.
     */
    public final CacheOptions build() {
        return new CacheOptions(this.maxEntries, this.compressed, this.maxAge, this.encrypted, this.persistent);
    }
}
