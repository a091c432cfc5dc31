package com.jalveren.ads.redexgen.core;

/**
 * Decides whether an index inside a segment is accepted; AlwaysFalseChecker rejects every one.
 */
public interface IndexPredicate {
    boolean accept(int repeatIndex, int segmentKeyLength, int startOfSegment, int endOfSegment, int currentIndex);
}
