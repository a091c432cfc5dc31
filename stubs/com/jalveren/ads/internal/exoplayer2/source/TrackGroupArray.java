// Stand-in: the player library's array of track groups, repackaged under this name (that copy is
// not served by any registry). The SDK's code only passes it along, so it has no members.
package com.jalveren.ads.internal.exoplayer2.source;

public final class TrackGroupArray {
}
