/*
 * Bus handler that the renderer subscribes for ClickEvent. Each posted click is passed to the
 * renderer's listener as onClicked, and it is dropped when no listener is set.
 */
package com.jalveren.ads.redexgen.core;

public final class InstreamClickHandler extends EventHandler<ClickEvent> {
    public final InstreamRenderer player;

    public InstreamClickHandler(InstreamRenderer player) {
        this.player = player;
    }

    private final void onClick(ClickEvent clickEvent) {
        if (InstreamRenderer.getListener(this.player) != null) {
            InstreamRenderer.getListener(this.player).onClicked(this.player);
        }
    }

    @Override
    public final Class<ClickEvent> getEventType() {
        return ClickEvent.class;
    }

    @Override
    public final void onEvent(BusEvent event) {
        onClick((ClickEvent) event);
    }
}
