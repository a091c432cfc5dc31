// Stand-in: the subtitle decoder for numbered sequence text files. The real decoder belongs to a
// media library and is not rebuilt here; this one only lets TextDecoderFactory create it and
// decodes nothing.
package com.jalveren.ads.redexgen.core;

public final class SequenceTextDecoder implements SubtitleDecoder {

    @Override
    public final void seekTo(long timeUs) {
    }
}
