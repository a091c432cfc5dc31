/*
 * Delivers a detected signal's name, key, numeric type, level, count, JSON payload and priority.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

public interface SignalCallback {
    void onSignalDetected(final String name, final String key, final int type, final int level, final int count, final JSONObject data, final SignalPriority priority);
}
