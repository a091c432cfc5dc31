/*
 * Packs one named value into a JSON object and dispatches it with a SessionEvent to the session.
 * Errors, load failures and release all take this path, as do subclasses.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONException;
import org.json.JSONObject;

// Hands a session's errors and release to its callback.
public class SessionEventListener implements EventListener {
    public final EventSession session;

    public SessionEventListener(EventSession session) {
        this.session = session;
    }

    public final void send(SessionEvent event, String name, Object value) {
        JSONObject params = new JSONObject();
        try {
            // If put fails (JSONObject rejects NaN, for instance), the failure is reported and the
            // still-empty params are dispatched anyway.
            params.put(name, value);
        } catch (JSONException e) {
            CrashReporter.report(e, this);
        }
        this.session.dispatch(event, params);
    }

    @Override
    public final void logError(int code, String message) {
        // The numeric code becomes the key and the message the value, e.g. logError(404, "x")
        // sends {"404":"x"}.
        send(SessionEvent.ERROR, String.valueOf(code), message);
    }

    @Override
    public final void onLoadError() {
        send(SessionEvent.LOAD_ERROR, "load", false);
    }

    @Override
    public final void release() {
        send(SessionEvent.RELEASE, "release", true);
    }
}
