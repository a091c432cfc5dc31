/*
 * Writes a given array of download actions to the manager's action file. An IOException from the
 * store is logged and dropped, and any other throwable is reported to CrashReporter.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.io.IOException;
import java.util.Arrays;

public final class ApplyActionsTask implements Runnable {
    public static byte[] encodedStrings;
    public final DownloadManager manager;
    public final DownloadAction[] actions;

    static {
        initEncodedStrings();
    }

    public ApplyActionsTask(DownloadManager manager, DownloadAction[] actions) {
        this.manager = manager;
        this.actions = actions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        try {
            try {
                DownloadManager.getActionFile(this.manager).store(this.actions);
            } catch (IOException e) {
                Log.e(decode(0, 15, 31), decode(15, 26, 66), e);
            }
        } catch (Throwable th) {
            CrashReporter.report(th, this);
        }
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decode(int i, int i2, int i3) {
        byte[] copyOfRange = Arrays.copyOfRange(encodedStrings, i, i + i2);
        for (int i4 = 0; i4 < copyOfRange.length; i4++) {
            copyOfRange[i4] = (byte) ((copyOfRange[i4] ^ i3) ^ 54);
        }
        return new String(copyOfRange);
    }

    /**
     * Runs once from the static initializer, so the table exists before any decode call.
     */
    public static void initEncodedStrings() {
        encodedStrings = new byte[41];
    }
}
