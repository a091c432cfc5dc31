package com.jalveren.ads.redexgen.core;

import java.util.List;

/**
 * Subtitle cues over time: the times at which the cues change, and the cues shown at a time.
 */
public interface CueTrack {
    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);

    List<TextCue> getCues(long timeUs);
}
