/*
 * Passes the player's PauseEvent from its bus to the player's listener as onPause, but only when a
 * listener is set.
 */
package com.jalveren.ads.redexgen.core;

public final class AdPlayerPauseHandler extends AbstractPauseEventListener {
    public final AdPlayer adPlayer;

    public AdPlayerPauseHandler(AdPlayer adPlayer) {
        this.adPlayer = adPlayer;
    }

    private final void onPauseEvent(PauseEvent pauseEvent) {
        if (AdPlayer.getListener(this.adPlayer) != null) {
            AdPlayer.getListener(this.adPlayer).onPause();
        }
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The bus hands over a plain BusEvent, so this cast depends on the handler getting only
        // PauseEvents.
        onPauseEvent((PauseEvent) event);
    }
}
