package com.jalveren.ads.redexgen.core;

import java.nio.ByteBuffer;

/**
 * One sample's bytes (position 0 up to the buffer's limit) and its time.
 */
public class SampleBuffer {
    public ByteBuffer data;
    public long timeUs;
}
