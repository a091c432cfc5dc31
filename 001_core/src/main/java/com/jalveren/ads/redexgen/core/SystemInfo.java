package com.jalveren.ads.redexgen.core;

import android.os.Build;

// The device's Android version, read once.
public final class SystemInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
