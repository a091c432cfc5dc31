package com.jalveren.ads.redexgen.core;

// A key of type T that is known by its name.
public interface NamedKey<T> {
    String getName();
}
