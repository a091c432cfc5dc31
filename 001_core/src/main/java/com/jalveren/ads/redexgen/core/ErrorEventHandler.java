/*
 * Bus handler that turns each ErrorEvent into an onError call with internal error 2003 on the
 * InstreamRenderer's listener, and does nothing when no listener is set.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.AdError;

public final class ErrorEventHandler extends EventHandler<ErrorEvent> {
    public final InstreamRenderer player;

    public ErrorEventHandler(InstreamRenderer player) {
        this.player = player;
    }

    private final void onPlaybackError(ErrorEvent errorEvent) {
        if (InstreamRenderer.getListener(this.player) == null) {
            return;
        }
        InstreamRenderer.getListener(this.player).onError(this.player, AdError.internalError(2003));
    }

    @Override
    public final Class<ErrorEvent> getEventType() {
        return ErrorEvent.class;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The cast depends on the bus delivering only events matching getEventType.
        onPlaybackError((ErrorEvent) event);
    }
}
