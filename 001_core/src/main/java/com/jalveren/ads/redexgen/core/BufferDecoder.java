package com.jalveren.ads.redexgen.core;

/**
 * A decoder from input buffers of type I to output buffers of type O, failing with E.
 */
public interface BufferDecoder<I, O, E extends Exception> {
}
