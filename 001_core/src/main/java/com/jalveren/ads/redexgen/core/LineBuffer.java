package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.ArrayDeque;

// The lines of one message, cut at lineLength characters and at most maxLines of them: getLine is
// the current one, clear moves on to the next.
public final class LineBuffer {
    public final int lineLength;
    public final int maxLines;
    public final ArrayDeque<String> lines = new ArrayDeque<>();

    public LineBuffer(int lineLength, int maxLines) {
        this.lineLength = lineLength;
        this.maxLines = maxLines;
    }

    public final void append(String text) {
        this.lines.clear();
        for (int start = 0; start < text.length() && this.lines.size() < this.maxLines; start += this.lineLength) {
            this.lines.add(text.substring(start, Math.min(text.length(), start + this.lineLength)));
        }
    }

    @Nullable
    public final String getLine() {
        return this.lines.peek();
    }

    public final void clear() {
        this.lines.poll();
    }
}
