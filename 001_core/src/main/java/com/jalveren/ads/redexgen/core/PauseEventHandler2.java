package com.jalveren.ads.redexgen.core;

public final class PauseEventHandler2 extends AbstractPauseEventListener {
    public final AdPlayer adPlayer;

    public PauseEventHandler2(AdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    private final void onPauseEvent(PauseEvent pauseEvent) {
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onPause();
        }
    }

    @Override
    public final void onEvent(Event2 event2) {
        onPauseEvent((PauseEvent) event2);
    }
}
