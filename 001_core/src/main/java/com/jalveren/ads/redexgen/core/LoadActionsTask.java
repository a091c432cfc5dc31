/*
 * Loads the stored download actions from the manager's action file using its deserializers, then
 * posts an AddActionsTask with them to the manager's handler. The load runs here and the task-list
 * update runs on the handler.
 */
package com.jalveren.ads.redexgen.core;

import android.util.Log;

import com.jalveren.ads.internal.exoplayer2.offline.DownloadAction;

import java.util.Arrays;

public final class LoadActionsTask implements Runnable {
    public static byte[] encodedStrings;
    public final DownloadManager manager;

    public LoadActionsTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (CrashReporter.isDisabled(this)) {
            return;
        }
        DownloadAction[] result;
        try {
            result = DownloadManager.getActionFile(this.manager).load(DownloadManager.getDeserializers(this.manager));
        } catch (Throwable th2) {
            try {
                Log.e(decode(27, 15, 48), decode(0, 27, 121), th2);
                // A failed load is logged and treated as zero actions, so the handler step still
                // runs and marks the manager initialized.
                result = new DownloadAction[0];
            } catch (Throwable th3) {
                CrashReporter.report(th3, this);
                return;
            }
        }
        try {
            // Posting hands the list update to the handler, so AddActionsTask's edits to the
            // manager happen there.
            DownloadManager.getHandler(this.manager).post(new AddActionsTask(this, result));
        } catch (Throwable th4) {
            CrashReporter.report(th4, this);
        }
    }

    // Decodes an obfuscated string from the encoded byte table.
    public static String decode(int index, int length, int key) {
        String string;
        byte[] bytes = Arrays.copyOfRange(encodedStrings, index, index + length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] - key) - 28);
        }
        string = new String(bytes);
        return string;
    }

    public static void initEncodedStrings() {
        encodedStrings = new byte[42];
    }

    static {
        initEncodedStrings();
    }
}
