package com.jalveren.ads.redexgen.core;

/**
 * Names the collector that produced a result.
 */
public final class AttributeOwner {
    public final String name;

    public AttributeOwner(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
