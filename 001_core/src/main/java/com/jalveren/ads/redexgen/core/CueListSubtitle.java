/*
 * A cue track with one event at time 0, so the whole cue list applies from time 0 onward and
 * nothing before it.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Collections;
import java.util.List;

public final class CueListSubtitle implements CueTrack {
    public final List<TextCue> cues;

    public CueListSubtitle(final List<TextCue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }

    @Override
    public final long getEventTime(final int index) {
        // Only index 0 is valid; any other index fails the check.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(final long timeUs) {
        // A negative time still has the event at 0 ahead, so it gets index 0; otherwise -1 means
        // no later event.
        return (timeUs < 0L) ? 0 : -1;
    }

    @Override
    public final List<TextCue> getCues(final long timeUs) {
        return (timeUs >= 0L) ? this.cues : Collections.emptyList();
    }
}
