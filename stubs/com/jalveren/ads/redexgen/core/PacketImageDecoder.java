// Stand-in: the decoder for bitmap subtitles sent as packets. The real decoder belongs to a media
// library and is not rebuilt here; this one only lets TextDecoderFactory create it and decodes
// nothing.
package com.jalveren.ads.redexgen.core;

public final class PacketImageDecoder implements SubtitleDecoder {

    @Override
    public final void seekTo(long timeUs) {
    }
}
