package com.jalveren.ads.redexgen.core;

// The values that a Cache keeps about a key's content (its length, its source), read by name.
public interface ContentMetadata {
}
