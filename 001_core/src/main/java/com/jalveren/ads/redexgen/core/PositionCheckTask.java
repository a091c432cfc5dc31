/*
 * Scheduled check that detects playback stuck at one position: if the video is still started and
 * its position equals the one captured when the task was created, it cancels pending handler work
 * and reports an error.
 */
package com.jalveren.ads.redexgen.core;

import java.util.Arrays;

public final class PositionCheckTask extends AdTask {
    public static byte[] encodedBytes;
    public final int expectedPosition;
    public final RewardCountdownTask countdownTask;

    // Decodes a string from a slice of the encoded byte table.
    public static String decode(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedBytes, i, i2 + i);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 57);
        }
        return new String(copyOfRange);
    }

    public static void loadBytes() {
        encodedBytes = new byte[22];
    }

    static {
        loadBytes();
    }

    public PositionCheckTask(RewardCountdownTask countdownTask, int expectedPosition) {
        this.countdownTask = countdownTask;
        this.expectedPosition = expectedPosition;
    }

    @Override // com.jalveren.ads.redexgen.core.AdTask
    public final void run() {
        // All three conditions must hold; a null view or any state other than STARTED leaves
        // everything untouched, and positions are compared exactly in milliseconds.
        if (AdController.getVideoView(this.countdownTask.host) != null && AdController.getVideoView(this.countdownTask.host).getState() == PlayerState.STARTED && AdController.getVideoView(this.countdownTask.host).getCurrentPositionInMillis() == this.expectedPosition) {
            // Passing null clears every pending callback and message before the error is reported.
            AdController.getHandler(this.countdownTask.host).removeCallbacksAndMessages(null);
            AdController.reportError(this.countdownTask.host, decode(0, 22, 37));
        }
    }
}
