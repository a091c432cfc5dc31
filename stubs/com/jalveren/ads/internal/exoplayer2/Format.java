// Stand-in: the player library's media format, repackaged under this name with its short field
// names (that copy is not served by any registry). Only what the SDK's code uses: the MIME type,
// accessibility channel and initialization data, and the merge with an override format.
package com.jalveren.ads.internal.exoplayer2;

import java.util.List;

public final class Format {
    // Sample MIME type; null when unknown.
    public final String A0O;
    // Accessibility channel of a caption track; -1 when unset.
    public final int A03;
    // Initialization data of the decoder; empty when there is none.
    public final List<byte[]> A0P;

    public Format(String mimeType, int accessibilityChannel, List<byte[]> initializationData) {
        this.A0O = mimeType;
        this.A03 = accessibilityChannel;
        this.A0P = initializationData;
    }

    /**
     * Returns this format with each value that overrideFormat sets put in place of its own.
     */
    public final Format A0M(Format overrideFormat) {
        return new Format(overrideFormat.A0O != null ? overrideFormat.A0O : this.A0O,
                overrideFormat.A03 != -1 ? overrideFormat.A03 : this.A03,
                overrideFormat.A0P.isEmpty() ? this.A0P : overrideFormat.A0P);
    }
}
