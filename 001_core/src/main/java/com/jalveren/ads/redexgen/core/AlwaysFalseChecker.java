/*
 * An IndexPredicate that rejects every index, whatever repeat, segment and position values it
 * receives.
 */
package com.jalveren.ads.redexgen.core;

public final class AlwaysFalseChecker implements IndexPredicate {
    @Override
    public final boolean accept(final int repeatIndex, final int segmentKeyLength, final int startOfSegment, final int endOfSegment, final int currentIndex) {
        return false;
    }
}
