/*
 * Bus handler for CloseEvent, which the renderer posts from onDestroy. It tells the renderer's
 * listener onClosed, so the AdLoader's handler hears that the ad closed, and it does nothing when
 * the listener is null.
 */
package com.jalveren.ads.redexgen.core;

public final class InstreamCloseHandler extends EventHandler<CloseEvent> {
    public final InstreamRenderer player;

    public InstreamCloseHandler(InstreamRenderer player) {
        this.player = player;
    }

    private final void onClose(CloseEvent closeEvent) {
        if (InstreamRenderer.getListener(this.player) == null) {
            return;
        }
        InstreamRenderer.getListener(this.player).onClosed(this.player);
    }

    @Override
    public final Class<CloseEvent> getEventType() {
        return CloseEvent.class;
    }

    @Override
    public final void onEvent(BusEvent event) {
        onClose((CloseEvent) event);
    }
}
