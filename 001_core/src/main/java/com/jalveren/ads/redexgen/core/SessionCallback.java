/*
 * Receives each session event together with its JSON parameters.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

public interface SessionCallback {
    void onSessionEvent(SessionEvent event, JSONObject params);
}
