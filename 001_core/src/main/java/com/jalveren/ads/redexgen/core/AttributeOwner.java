package com.jalveren.ads.redexgen.core;

/**
 * Names the collector that produced a result.
 */
public final class AttributeOwner extends NamedValue<SignalCollector> {
    public AttributeOwner(String name) {
        super(name);
    }
}
