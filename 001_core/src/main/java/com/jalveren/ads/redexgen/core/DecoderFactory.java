package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

/**
 * Makes decoders for the formats it supports.
 */
public interface DecoderFactory {
    boolean supportsFormat(Format format);

    SubtitleDecoder createDecoder(Format format);
}
