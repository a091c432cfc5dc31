/*
 * Describes one media track by id, label, codecs, MIME type, language, bitrate and a selection
 * flag, plus mutable path, size and verified fields. The three constructors differ in where the
 * descriptive fields come from. Each one sets path from a table decode and starts width and height
 * at -1.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;

import java.util.Arrays;

public final class MediaFormat {
    public static byte[] encodedStrings;

    public final String id;
    public final String label;
    public final String codecs;
    public String sampleMimeType;
    @Nullable
    public Integer bitrate;
    public final String language;
    public final boolean selectionFlagged;
    public String path;
    public int width;
    public int height;
    public boolean verified;

    public MediaFormat(final String id) {
        this.path = decodeString(7, 0, 75);
        this.width = -1;
        this.height = -1;
        this.id = id;
        // label, codecs and sampleMimeType all take this same decoded string.
        this.language = decodeString(0, 7, 18);
        this.label = this.language;
        this.codecs = this.label;
        this.bitrate = null;
        this.sampleMimeType = this.codecs;
        this.selectionFlagged = false;
    }

    /**
     * Copies only the descriptive fields and shares base's Integer bitrate. path, width, height
     * and verified are reset rather than taken from base.
     */
    public MediaFormat(final MediaFormat base) {
        this.path = decodeString(7, 0, 75);
        this.width = -1;
        this.height = -1;
        this.id = base.id;
        this.language = base.language;
        this.label = base.label;
        this.codecs = base.codecs;
        this.bitrate = base.bitrate;
        this.sampleMimeType = base.sampleMimeType;
        this.selectionFlagged = base.selectionFlagged;
    }

    static {
        // Class initialization fills the table before any constructor can call decodeString.
        initEncodedStrings();
    }

    public MediaFormat(final String id, final String label, final String codecs, final String sampleMimeType, final String language, final boolean selectionFlagged) {
        this.path = decodeString(7, 0, 75);
        this.width = -1;
        this.height = -1;
        this.id = id;
        this.language = language;
        this.label = label;
        this.codecs = codecs;
        // bitrate starts null here and can be assigned later, since the field is mutable.
        this.bitrate = null;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlagged = selectionFlagged;
    }

    // Decodes a string stored in the encoded byte table.
    public static String decodeString(final int start, final int bytes, final int keyIndex) {
        final byte[] bytesToDecode = Arrays.copyOfRange(encodedStrings, start, start + bytes);
        for (int i = 0; i < bytesToDecode.length; i++) {
            // Subtracts keyIndex and 68 from each byte, wrapping within byte range.
            bytesToDecode[i] = (byte) (bytesToDecode[i] - keyIndex - 68);
        }
        return new String(bytesToDecode);
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[]{-53, -60, -63, -60, -59, -51, -60};
    }
}
