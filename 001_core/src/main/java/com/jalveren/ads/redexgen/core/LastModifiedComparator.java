/*
 * Raw Comparator that orders File objects by ascending lastModified. Arguments of any other type
 * fail with ClassCastException.
 */
package com.jalveren.ads.redexgen.core;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {

    public LastModifiedComparator() {}

    /**
     * The tag is ignored and may be null, as FileUtils passes it.
     */
    public LastModifiedComparator(ConstructorTag tag) {
        this();
    }

    private static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        // Gives the same sign as Long.compare and avoids the overflow of subtracting two longs.
        return first == second ? 0 : 1;
    }

    private int compareLastModified(File f0, File f1) {
        long lm0 = f0.lastModified();
        long lm1 = f1.lastModified();
        return compareLongs(lm0, lm1);
    }

    @Override
    public final int compare(Object file1, Object file2) {
        return compareLastModified((File)file1, (File)file2);
    }
}
