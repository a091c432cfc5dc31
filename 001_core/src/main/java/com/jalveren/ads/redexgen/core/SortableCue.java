/*
 * A text cue with a z index whose natural order puts the higher z index first.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.NonNull;
import android.text.Layout;

public final class SortableCue extends TextCue implements Comparable {
    public final int zIndex;

    public SortableCue(CharSequence text, final Layout.Alignment textAlignment, final float line, final int lineType, final int lineAnchor, final float position, final int positionAnchor, final float size, final boolean windowColorSet, final int windowColor, final int zIndex) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, windowColorSet, windowColor);
        this.zIndex = zIndex;
    }

    /**
     * Returns -1 when this cue has the larger zIndex, 1 when it has the smaller one, and 0 on a
     * tie. Example: this 3 against other 1 gives -1, so an ascending sort places this cue first
     * and the list ends up in descending zIndex.
     */
    private final int compareByZIndex(@NonNull final SortableCue o) {
        switch ((o.zIndex < this.zIndex) ? 1 : 0) {
            case 1: {
                return -1;
            }
            default: {
                switch ((o.zIndex > this.zIndex) ? 1 : 0) {
                    case 1: {
                        return 1;
                    }
                    case 0: {
                        return 0;
                    }
                }
                break;
            }
        }
        return 0;
    }

    @Override
    public final int compareTo(@NonNull final Object o) {
        // The raw Comparable accepts any Object, but anything other than a SortableCue throws
        // ClassCastException here.
        return this.compareByZIndex((SortableCue) o);
    }
}
