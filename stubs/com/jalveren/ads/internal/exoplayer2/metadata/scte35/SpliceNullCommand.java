// Stand-in: the player library's SCTE-35 splice_null command (it carries no fields), repackaged
// under this name (that copy is not served by any registry).
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

public final class SpliceNullCommand extends SpliceCommand {
}
