/*
 * Session that hands out a listener and player controls bound to itself, and routes each
 * dispatched event with its JSON parameters to the SessionCallback it was built with.
 */
package com.jalveren.ads.redexgen.core;

import org.json.JSONObject;

public final class EventSession implements Session {

    public final SessionCallback target;

    public EventSession(SessionCallback sessionCallback) {
        this.target = sessionCallback;
    }

    @Override
    public final EventListener createEventListener() {
        return new SessionEventListener(this);
    }

    @Override
    public final SessionPlayerControls createPlayerControls() {
        return new SessionControls(this);
    }

    public final void dispatch(SessionEvent event, JSONObject params) {
        this.target.onSessionEvent(event, params);
    }
}
