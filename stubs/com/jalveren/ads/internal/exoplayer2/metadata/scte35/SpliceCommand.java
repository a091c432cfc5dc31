// Stand-in: the base of the player library's SCTE-35 splice commands, repackaged under this name
// (that copy is not served by any registry).
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

import com.jalveren.ads.internal.exoplayer2.metadata.Metadata;

public abstract class SpliceCommand implements Metadata.Entry {
    // A time that the command leaves unset.
    public static final long TIME_UNSET = -9223372036854775807L;
}
