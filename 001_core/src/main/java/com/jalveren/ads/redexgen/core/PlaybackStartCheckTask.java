/*
 * When run, reports an error on the controller if its playback has not started. The message comes
 * from the class's byte table, which is set up once in the static initializer.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class PlaybackStartCheckTask extends AdTask {
    public static byte[] encodedBytes;
    public final AdController session;

    // Decodes a string from a slice of the encoded byte table.
    public static String decode(int offset, int length, int key) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedBytes, offset, length + offset);
        for (int i = 0; i < copyOfRange.length; i++) {
            // Each byte drops by key plus 90, wrapping within a byte. The bytes become a String in
            // the platform's default charset.
            copyOfRange[i] = (byte) ((copyOfRange[i] - key) - 90);
        }
        return new String(copyOfRange);
    }

    public static void loadBytes() {
        encodedBytes = new byte[24];
    }

    static {
        loadBytes();
    }

    public PlaybackStartCheckTask(AdController session) {
        this.session = session;
    }

    @Override // com.jalveren.ads.redexgen.core.AdTask
    public final void run() {
        if (!AdController.isPlaybackStarted(this.session)) {
            // The whole 24-byte table is read as one message. Nothing is reported once playback
            // has started.
            AdController.reportError(this.session, decode(0, 24, 13));
        }
    }
}
