// Stand-in: the line-based closed-caption decoder (two caption types, told apart by MIME type). The
// real decoder belongs to a media library and is not rebuilt here; this one only lets
// TextDecoderFactory create it and decodes nothing.
package com.jalveren.ads.redexgen.core;

public final class LineCaptionDecoder implements SubtitleDecoder {
    public final String mimeType;
    public final int accessibilityChannel;

    public LineCaptionDecoder(String mimeType, int accessibilityChannel) {
        this.mimeType = mimeType;
        this.accessibilityChannel = accessibilityChannel;
    }

    @Override
    public final void seekTo(long timeUs) {
    }
}
