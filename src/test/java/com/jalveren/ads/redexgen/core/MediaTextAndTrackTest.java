/*
 * Exercises three parts of the text and track handling. The first is the text decoder factory's
 * choice of decoder by MIME type. The second is a one-cue subtitle's lookup by time, together with
 * the ordering of sortable cues. The third is the bundle that passes an extractor's tracks on to
 * an output. Formats are built with empty initialization data and a given accessibility channel,
 * and the cues differ only in their z-index.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTextAndTrackTest {
    private final TextDecoderFactory factory = new TextDecoderFactory();

    private static Format format(String mimeType, int channel) {
        return new Format(mimeType, channel, Collections.emptyList());
    }

    private static SortableCue cue(int zIndex) {
        return new SortableCue("c", null, 0, 0, 0, 0, 0, 0, false, 0, zIndex);
    }

    @Test
    public void picksDecoderForEachSupportedTypeAndRefusesOthers() {
        // The factory's own MIME type strings, as {offset, length, key}.
        int[][] types = {{141, 8, 97}, {46, 10, 18}, {0, 21, 85}, {187, 20, 23}, {56, 20, 8}, {207, 28, 12},
            {235, 19, 79}, {21, 25, 81}, {168, 19, 65}, {149, 19, 102}, {76, 15, 90}};
        // Each row goes through the factory's own decodeString, so the check covers exactly the
        // strings the factory compares against.
        for (int[] type : types) {
            Format format = format(TextDecoderFactory.decodeString(type[0], type[1], type[2]), 2);
            assertTrue(factory.supportsFormat(format));
            assertTrue(factory.createDecoder(format) != null);
        }
        // The row 21, 25, 81 names the type that the line caption decoder handles. That decoder
        // keeps the format's MIME type and its accessibility channel, 2 here.
        String captionType = TextDecoderFactory.decodeString(21, 25, 81);
        LineCaptionDecoder caption = (LineCaptionDecoder) factory.createDecoder(format(captionType, 2));
        assertEquals(captionType, caption.mimeType);
        assertEquals(2, caption.accessibilityChannel);

        // A format with no MIME type is reported unsupported. createDecoder with an unknown type
        // must throw IllegalArgumentException, so reaching the AssertionError means it returned
        // instead.
        assertFalse(factory.supportsFormat(format(null, 2)));
        try {
            factory.createDecoder(format("text/unknown", 2));
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cuesAnswerBeforeAtAndAfterTheirTimeAndSortByZIndex() {
        List<TextCue> cues = Collections.singletonList(cue(0));
        CueListSubtitle subtitle = new CueListSubtitle(cues);
        // The subtitle has a single event time, at 0. Times before it have no cues, while 0 and
        // any later time, such as 5000000, return the very same list instance.
        // getNextEventTimeIndex gives index 0 from before that time and -1 once no event remains
        // after it.
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertSame(cues, subtitle.getCues(0));
        assertSame(cues, subtitle.getCues(5000000));
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));

        SortableCue[] sorted = {cue(2), cue(5), cue(2)};
        // Sorting puts the higher z-index first (5 before 2). The two cues with z-index 2 keep
        // their original order because Arrays.sort on objects is stable.
        List<SortableCue> expected = Arrays.asList(sorted[1], sorted[0], sorted[2]);
        Arrays.sort(sorted);
        assertEquals(expected, Arrays.asList(sorted));
    }

    @Test
    public void bundleBindsTracksAndRebindsThemOnSecondInitialize() {
        // A one-element array lets the anonymous extractor record the seek time; -1 means seek was
        // never called.
        long[] seekTimeUs = {-1};
        Extractor extractor = new Extractor() {
            public void init(ExtractorOutput output) {
                // Declares track 0 of type 2 with MIME type "a" and no accessibility channel (-1).
                // The bundle's own format, which has channel 4, supplies the channel in the
                // track's current format.
                output.track(0, 2).format(format("a", -1));
            }

            public void seek(long position, long timeUs) {
                seekTimeUs[0] = timeUs;
            }
        };
        TrackOutputBundle bundle = new TrackOutputBundle(extractor, 2, format(null, 4));
        // With a null output provider and this sentinel time, the bundle binds dummy outputs and
        // does not seek. The second call with 5 seeks to 5 and rebinds the same proxy track to the
        // supplied output.
        bundle.initialize(null, -9223372036854775807L);
        assertEquals(-1, seekTimeUs[0]);
        ProxyTrackOutput track = bundle.trackOutputs.get(0);
        assertTrue(track.output instanceof DummyTrackOutput);
        assertEquals("a", track.currentFormat.sampleMimeType);
        assertEquals(4, track.currentFormat.accessibilityChannel);

        DummyTrackOutput output = new DummyTrackOutput();
        bundle.initialize((id, type) -> output, 5);
        assertEquals(5, seekTimeUs[0]);
        assertSame(output, track.output);
        bundle.endTracks();
        // After endTracks, the bundle's formats array holds each proxy track's current format
        // instance, not a copy.
        assertSame(track.currentFormat, bundle.formats[0]);
    }
}
