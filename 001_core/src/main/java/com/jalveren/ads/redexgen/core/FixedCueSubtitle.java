/*
 * A cue track that returns the same cue list for any time and reports a single event at time 0.
 */
package com.jalveren.ads.redexgen.core;

import java.util.List;

public final class FixedCueSubtitle implements CueTrack {
    public final List<TextCue> cues;

    public FixedCueSubtitle(final List<TextCue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(final int index) {
        // The index is not checked, so every index yields 0.
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(final long timeUs) {
        // Returns -1 for every time, so no later event is ever reported.
        return -1;
    }

    @Override
    public final List<TextCue> getCues(final long timeUs) {
        return this.cues;
    }
}
