/*
 * An immutable value object. The constructor copies its ten arguments into the same-named final
 * fields without checking or converting any of them. Callers must therefore pass the text,
 * alignment, line and position values, anchors, size and window color already consistent.
 */
package com.jalveren.ads.redexgen.core;

import android.text.Layout;

/**
 * One piece of subtitle text and where it is placed.
 */
public class TextCue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    /**
     * windowColor is stored even when windowColorSet is false; the two are passed through exactly
     * as given.
     */
    public final boolean windowColorSet;
    public final int windowColor;

    public TextCue(final CharSequence text, final Layout.Alignment textAlignment, final float line, final int lineType, final int lineAnchor, final float position, final int positionAnchor, final float size, final boolean windowColorSet, final int windowColor) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
    }
}
