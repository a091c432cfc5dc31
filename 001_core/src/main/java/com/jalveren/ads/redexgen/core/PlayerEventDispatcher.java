/*
 * Moves a player's event reports onto a handler's thread. dispatch posts one EventDispatchTask per
 * event, carrying type, position and duration, and returns at once.
 */
package com.jalveren.ads.redexgen.core;

import android.os.Handler;

// Delivers a player's events, with position and duration, to its listener on the handler's thread.
public final class PlayerEventDispatcher {
    public interface Listener {
        void onEvent(int eventType, long positionMs, long durationMs);
    }

    public final Handler handler;
    public final Listener listener;

    public PlayerEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final void dispatch(int eventType, long positionMs, long durationMs) {
        // Handler.post may be called from any thread. Tasks run on the handler's looper in the
        // order posted, so the listener sees events in dispatch order.
        this.handler.post(new EventDispatchTask(this, eventType, positionMs, durationMs));
    }

    public static Listener getListener(PlayerEventDispatcher dispatcher) {
        return dispatcher.listener;
    }
}
