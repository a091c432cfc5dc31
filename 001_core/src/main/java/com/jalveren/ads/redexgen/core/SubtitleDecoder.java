/*
 * A decoder over text input and output buffers that also accepts a playback position.
 */
package com.jalveren.ads.redexgen.core;

public interface SubtitleDecoder extends BufferDecoder<TextInputBuffer, TextOutputBuffer, TextDecoderException> {
    void seekTo(long timeUs);
}
