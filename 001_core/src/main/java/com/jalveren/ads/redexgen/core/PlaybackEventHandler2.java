package com.jalveren.ads.redexgen.core;

public final class PlaybackEventHandler2 extends EventHandler<CloseEvent> {
    public final InstreamRenderer player;

    public PlaybackEventHandler2(InstreamRenderer player) {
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
    public final void onEvent(Event2 event) {
        onClose((CloseEvent) event);
    }
}
