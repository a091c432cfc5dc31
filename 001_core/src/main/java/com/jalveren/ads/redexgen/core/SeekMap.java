package com.jalveren.ads.redexgen.core;

/**
 * Maps seek times to stream positions.
 */
public interface SeekMap {
}
