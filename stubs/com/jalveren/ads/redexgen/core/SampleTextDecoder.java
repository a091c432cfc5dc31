// Stand-in: the subtitle decoder for text samples with sample descriptions. The real decoder
// belongs to a media library and is not rebuilt here; this one only lets TextDecoderFactory create
// it and decodes nothing.
package com.jalveren.ads.redexgen.core;

import java.util.List;

public final class SampleTextDecoder implements SubtitleDecoder {
    public final List<byte[]> initializationData;

    public SampleTextDecoder(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    public final void seekTo(long timeUs) {
    }
}
