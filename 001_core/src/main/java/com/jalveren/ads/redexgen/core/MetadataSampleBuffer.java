package com.jalveren.ads.redexgen.core;

/**
 * A metadata sample, with the offset of its stream's times from the sample times.
 */
public class MetadataSampleBuffer extends SampleBuffer {
    public long subsampleOffsetUs;
}
