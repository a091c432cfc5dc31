// Stand-in: the service-based closed-caption decoder. The real decoder belongs to a media library
// and is not rebuilt here; this one only lets TextDecoderFactory create it and decodes nothing.
package com.jalveren.ads.redexgen.core;

public final class ServiceCaptionDecoder implements SubtitleDecoder {
    public final int accessibilityChannel;

    public ServiceCaptionDecoder(int accessibilityChannel) {
        this.accessibilityChannel = accessibilityChannel;
    }

    @Override
    public final void seekTo(long timeUs) {
    }
}
