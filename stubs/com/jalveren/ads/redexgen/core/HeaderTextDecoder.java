// Stand-in: the styled text subtitle decoder that reads its styles from a header. The real decoder
// belongs to a media library and is not rebuilt here; this one only lets TextDecoderFactory create
// it and decodes nothing.
package com.jalveren.ads.redexgen.core;

import java.util.List;

public final class HeaderTextDecoder implements SubtitleDecoder {
    public final List<byte[]> initializationData;

    public HeaderTextDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    public final void seekTo(long timeUs) {
    }
}
