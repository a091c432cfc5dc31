package com.jalveren.ads.internal.util.process;

import android.app.Application;
import android.content.Context;

// Names a file (the SDK's prefs) per process, so that the app's processes don't share it.
public final class ProcessUtils {
    public static String getProcessSpecificName(String name, Context context) {
        String processName = Application.getProcessName();
        if (processName == null || processName.equals(context.getPackageName())) {
            return name;
        }
        return name + "." + processName;
    }
}
