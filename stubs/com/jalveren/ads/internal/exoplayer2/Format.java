// Stand-in: the player library's media format, repackaged under this name (that copy is not served
// by any registry). Only what the SDK's code uses: the MIME type, accessibility channel and
// initialization data, and the merge with an override format.
package com.jalveren.ads.internal.exoplayer2;

import java.util.List;

public final class Format {
    // Sample MIME type; null when unknown.
    public final String sampleMimeType;
    // Accessibility channel of a caption track; -1 when unset.
    public final int accessibilityChannel;
    // Initialization data of the decoder; empty when there is none.
    public final List<byte[]> initializationData;

    public Format(String mimeType, int accessibilityChannel, List<byte[]> initializationData) {
        this.sampleMimeType = mimeType;
        this.accessibilityChannel = accessibilityChannel;
        this.initializationData = initializationData;
    }

    /**
     * Returns this format with each value that overrideFormat sets put in place of its own.
     */
    public final Format copyWithOverrides(Format overrideFormat) {
        return new Format(overrideFormat.sampleMimeType != null ? overrideFormat.sampleMimeType : this.sampleMimeType,
                overrideFormat.accessibilityChannel != -1 ? overrideFormat.accessibilityChannel : this.accessibilityChannel,
                overrideFormat.initializationData.isEmpty() ? this.initializationData : overrideFormat.initializationData);
    }
}
