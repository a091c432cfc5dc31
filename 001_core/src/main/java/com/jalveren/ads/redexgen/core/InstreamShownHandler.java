/*
 * Bus handler for VisibleEvent, which the renderer posts while its view is viewable and not yet
 * shown. It marks the renderer shown and reports onShown to the listener, which the loader turns
 * into an impression.
 */
package com.jalveren.ads.redexgen.core;

public final class InstreamShownHandler extends EventHandler<VisibleEvent> {
    public final InstreamRenderer player;

    public InstreamShownHandler(InstreamRenderer player) {
        this.player = player;
    }

    private final void onVisible(VisibleEvent visibleEvent) {
        // Setting shown first means later viewability checks post no further VisibleEvent.
        InstreamRenderer.setShown(this.player, true);
        if (InstreamRenderer.getListener(this.player) != null) {
            InstreamRenderer.getListener(this.player).onShown(this.player);
        }
    }

    @Override
    public final Class<VisibleEvent> getEventType() {
        return VisibleEvent.class;
    }

    @Override
    public final void onEvent(BusEvent event) {
        onVisible((VisibleEvent) event);
    }
}
