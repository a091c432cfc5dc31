package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class ErrorReportTask2 extends AdTask {
    public static byte[] encodedBytes;
    public final AdController session;

    // Decodes a string from a slice of the encoded byte table.
    public static String decode(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedBytes, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] - i3) - 90);
        }
        return new String(copyOfRange);
    }

    public static void loadBytes() {
        encodedBytes = new byte[24];
    }

    static {
        loadBytes();
    }

    public ErrorReportTask2(AdController autoplayHandlerController) {
        this.session = autoplayHandlerController;
    }

    @Override // com.jalveren.ads.redexgen.core.AdTask
    public final void run() {
        if (!AdController.isPlaybackStarted(this.session)) {
            AdController.reportError(this.session, decode(0, 24, 13));
        }
    }
}
