package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

public interface SignalCallback {
    void onSignalDetected(final String p0, final String p1, final int p2, final int p3, final int p4, final JSONObject p5, final SignalPriority p6);
}
