/*
 * Base for keys with a fixed name, set at construction and returned by getName.
 */
package com.jalveren.ads.redexgen.core;

public abstract class NamedValue<T> implements NamedKey<T> {

    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }
}
