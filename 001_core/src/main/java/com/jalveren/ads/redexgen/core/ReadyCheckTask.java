/*
 * Scheduled check that reports an error through the controller if playback is not ready by the
 * time it runs; when playback is ready it does nothing.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class ReadyCheckTask extends AdTask {
    public static byte[] encodedBytes;
    public final AdController session;

    // Decodes a string from a slice of the encoded byte table.
    public static String decode(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedBytes, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] - i3) - 107);
        }
        return new String(copyOfRange);
    }

    public static void loadBytes() {
        encodedBytes = new byte[27];
    }

    static {
        loadBytes();
    }

    public ReadyCheckTask(AdController session) {
        this.session = session;
    }

    @Override // com.jalveren.ads.redexgen.core.AdTask
    public final void run() {
        // Only the not-ready case acts; the message passed to reportError is decoded from the
        // 27-byte table loaded in the static initializer.
        if (!AdController.isPlaybackReady(this.session)) {
            AdController.reportError(this.session, decode(0, 27, 1));
        }
    }
}
