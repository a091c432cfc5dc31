package com.jalveren.ads.redexgen.core;

import java.util.Map;

import javax.annotation.Nullable;

public interface ReportCallback {
    void reportEvent(final String p0, final String p1, final Map<String, String> p2, @Nullable final String p3, @Nullable final String p4, @Nullable final String p5, @Nullable final String p6);
}
