package com.jalveren.ads.redexgen.core;

import android.content.Context;
import android.os.Process;

// The id of this process, kept in the process's own prefs by ProcessPrefsTask so that it stays the same
// for the process's life.
public final class ProcessState {
    public static volatile ProcessStatus state = ProcessStatus.NOT_READY;
    public static volatile int processId = -1;

    public static void save(int id) {
        processId = id;
    }

    public static int getProcessIdCompat(Context context) {
        return Process.myPid();
    }

    // Before API 24 the id is the pid too, read through the same call.
    public static int readLegacyId(Context context) {
        return Process.myPid();
    }
}
