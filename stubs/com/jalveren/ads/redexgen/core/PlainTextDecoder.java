// Stand-in: the plain-text subtitle decoder. The real decoder belongs to a media library and is not
// rebuilt here; this one only lets TextDecoderFactory create it and decodes nothing.
package com.jalveren.ads.redexgen.core;

public final class PlainTextDecoder implements SubtitleDecoder {

    @Override
    public final void seekTo(long timeUs) {
    }
}
